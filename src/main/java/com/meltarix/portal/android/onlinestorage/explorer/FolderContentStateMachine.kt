/*
 * Maps each of the three outcomes of reading a folder to its FolderContentState, one method each.
 * It holds no state, so each call only wraps its arguments in a new state object.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

/** Turns what is known of a folder into the state the explorer shows. */
class FolderContentStateMachine {
    fun loading(viewMode: FileViewMode, sortOrder: SortOrder) = FolderContentState.LOADING_FOLDER_1ST_TIME(viewMode, sortOrder)

    fun loaded(resources: List<Resource>, viewMode: FileViewMode, sortOrder: SortOrder) = FolderContentState.DONE(resources, viewMode, sortOrder)

    fun failed(viewMode: FileViewMode, sortOrder: SortOrder) = FolderContentState.FAILURE(viewMode, sortOrder)
}
