/*
 * Extends ResourceViewHolder, passing the item view, Glide request provider and click listener
 * straight through. It adds one lateinit labels provider, which
 * InternalShareListViewHolder_MembersInjector must set before it is read.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter

import android.view.View
import com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider
import javax.inject.Inject

class InternalShareListViewHolder(
    itemView: View,
    glideRequestBuilderProvider: ListGlideRequestBuilderProvider,
    onItemClickListener: OnItemClickListener
) : ResourceViewHolder(itemView, glideRequestBuilderProvider, onItemClickListener){
    @Inject
    lateinit var shareLabelsProvider: ShareLabelsProvider
}
