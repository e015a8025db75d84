/*
 * ResourceAdapter binds this base holder for each row. It sets the name, and it asks the Glide
 * provider for a thumbnail only where the layout has those views. It also marks the item activated
 * when selected and forwards taps to the listener.
 */
package com.meltarix.portal.android.onlinestorage.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

/** A row or tile of a resource list: its name and thumbnail, and the tap on it. */
abstract class AbstractResourceViewHolder(
    itemView: View,
    private val glideRequestBuilderProvider: ListGlideRequestBuilderProvider,
    private val onItemClickListener: OnItemClickListener
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Both views are nullable because findViewById gives null when the inflated layout lacks the
     * id; bind then skips that part.
     */
    private val name: TextView? = itemView.findViewById(R.id.resource_name)
    private val thumbnail: ImageView? = itemView.findViewById(R.id.resource_thumbnail)

    fun bind(resource: Resource, selected: Boolean, inSelectionMode: Boolean) {
        name?.text = resource.name
        thumbnail?.let { glideRequestBuilderProvider.loadThumbnail(it, resource) }
        itemView.isActivated = selected
        // bindingAdapterPosition is read at tap time, not bind time, so it reflects moves since
        // binding. Listeners are replaced on every bind, so they always carry the latest resource.
        itemView.setOnClickListener { onItemClickListener.onItemClicked(bindingAdapterPosition, resource, inSelectionMode) }
        // A long press always reports the item as selectable, whatever the current mode, and
        // returns true to consume the event.
        itemView.setOnLongClickListener {
            onItemClickListener.onItemClicked(bindingAdapterPosition, resource, true)
            true
        }
    }

    interface OnItemClickListener {
        fun onItemClicked(position: Int, explorerItem: Resource, isSelectable: Boolean)
    }
}
