/*
 * Open holder that ResourceGridViewHolder extends. It binds through AbstractResourceViewHolder and
 * carries a ShareExpirityDecider set by members injection, not by its constructor.
 */
package com.meltarix.portal.android.onlinestorage.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider
import javax.inject.Inject

open class ResourceViewHolder(
    itemView: View,
    glideRequestBuilderProvider: ListGlideRequestBuilderProvider,
    onItemClickListener: OnItemClickListener
) : AbstractResourceViewHolder(itemView, glideRequestBuilderProvider, onItemClickListener){
    @Inject
    lateinit var shareExpirityDecider: ShareExpirityDecider
}
