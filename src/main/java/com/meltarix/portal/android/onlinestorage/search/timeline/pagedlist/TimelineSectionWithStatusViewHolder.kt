/*
 * A RecyclerView view holder whose icon setter and upload state are written by field injection
 * after construction; the constructor sets neither of them.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadUiStateIconSetter
import javax.inject.Inject

class TimelineSectionWithStatusViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Reading either field before injection has run throws.
     */
    @Inject
    lateinit var backupIconSetter: AutoUploadUiStateIconSetter

    @Inject
    lateinit var autoUploadUiState: AutoUploadUiState
}
