/*
 * Holds its own copy of a folder's resources and shows them through whichever ViewHolderCreator is
 * set, so one adapter serves rows or tiles. setList replaces the content and redraws everything.
 * Selection state is read from the SelectionChecker at bind time. The adapter also feeds Glide's
 * ListPreloader, offering only media items. viewHolderCreator and the thumbnail provider must be
 * set before the first holder is created.
 */
package com.meltarix.portal.android.onlinestorage.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionChecker
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

/** The list of a folder's resources, in rows or tiles. */
class ResourceAdapter(
    private val activity: Activity,
    private val selectionChecker: SelectionChecker<Resource>
) : RecyclerView.Adapter<AbstractResourceViewHolder>(), ListPreloader.PreloadModelProvider<Resource> {

    private val resources = mutableListOf<Resource>()
    /**
     * lateinit: onCreateViewHolder and getPreloadRequestBuilder throw until
     * setThumbnailRequestBuilderProvider has run.
     */
    private lateinit var thumbnailRequestBuilderProvider: ListGlideRequestBuilderProvider

    lateinit var viewHolderCreator: ViewHolderCreator<*>

    /**
     * Only recorded here; setList keeps the order it is given.
     */
    var sortOrder: SortOrder = SortOrder.NAME_ASC
        private set

    fun setThumbnailRequestBuilderProvider(provider: ListGlideRequestBuilderProvider) {
        thumbnailRequestBuilderProvider = provider
    }

    fun setSortOrder(sortOrder: SortOrder) {
        this.sortOrder = sortOrder
    }

    fun setList(list: List<Resource>) {
        resources.clear()
        resources.addAll(list)
        // Redraws every row with no diffing, so even a one-item change rebinds the whole list.
        notifyDataSetChanged()
    }

    fun clear() = setList(emptyList())

    fun getItem(position: Int) = resources[position]

    /**
     * Gives -1 when no resource has the id, because indexOfFirst finds no match.
     */
    fun getPosition(resourceId: String) = resources.indexOfFirst { it.resourceId == resourceId }

    override fun getItemCount() = resources.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractResourceViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself.
        val view = LayoutInflater.from(activity).inflate(viewHolderCreator.getLayoutId(), parent, false)
        return viewHolderCreator.createHolder(view, thumbnailRequestBuilderProvider)
    }

    override fun onBindViewHolder(holder: AbstractResourceViewHolder, position: Int) {
        val resource = resources[position]
        // Selection is read only here, so a selection change shows only after the adapter is
        // notified.
        holder.bind(resource, selectionChecker.isSelected(resource), selectionChecker.isInSelectionMode())
    }

    /**
     * Example: an item at position 3 for which isMedia() is true gives a one-item list. A
     * non-media item gives an empty list, and so does a position past the end, where getOrNull
     * returns null.
     */
    override fun getPreloadItems(position: Int): List<Resource> =
        resources.getOrNull(position)?.takeIf { it.isMedia() }?.let { listOf(it) } ?: emptyList()

    /**
     * Uses the same provider that the holders use for visible thumbnails.
     */
    override fun getPreloadRequestBuilder(item: Resource): RequestBuilder<*>? =
        thumbnailRequestBuilderProvider.requestBuilder(item)
}
