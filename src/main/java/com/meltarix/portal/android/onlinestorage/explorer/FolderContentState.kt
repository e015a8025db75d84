/*
 * A sealed state family in which every state carries the view mode and sort order, so both survive
 * the move between loading, success and failure. Only DONE also holds the folder's resources.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

/** What the explorer shows of a folder, in which mode and order. */
sealed class FolderContentState(val viewMode: FileViewMode, val sortOrder: SortOrder) {
    class DONE(val resources: List<Resource>, viewMode: FileViewMode, sortOrder: SortOrder) : FolderContentState(viewMode, sortOrder)

    class FAILURE(viewMode: FileViewMode, sortOrder: SortOrder) : FolderContentState(viewMode, sortOrder)

    class LOADING_FOLDER_1ST_TIME(viewMode: FileViewMode, sortOrder: SortOrder) : FolderContentState(viewMode, sortOrder)
}
