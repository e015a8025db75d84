/*
 * A RecyclerView row holder over the given item view with two lateinit collaborators that
 * ExternalShareListViewHolder_MembersInjector sets; reading either before injection throws
 * UninitializedPropertyAccessException.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider
import javax.inject.Inject

class ExternalShareListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @Inject
    lateinit var shareExpirityDecider: ShareExpirityDecider

    @Inject
    lateinit var shareLabelsProvider: ShareLabelsProvider
}
