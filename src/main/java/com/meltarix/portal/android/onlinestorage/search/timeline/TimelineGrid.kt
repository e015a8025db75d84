/*
 * Builds the timeline view from cloud_fragment_timeline and wires it both ways: user input goes
 * out through Callback, and screen state comes in through the LiveData handed to observe and
 * observePcl. The init block gives the ResourceAdapter grid view holders and a thumbnail loader,
 * gives the RecyclerView a GridLayoutManager, and registers the refresh, scroll and back handlers.
 * The grid keeps one piece of state, items, holding the latest timeline's resources in display
 * order. Taps look up their resource there by adapter position, so items must stay in step with
 * the list given to the adapter. Observers and the back callback use the fragment's view lifecycle
 * owner, so they are removed when that view is destroyed.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.ui.PCLItemView
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity
import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder
import com.meltarix.portal.android.onlinestorage.adapter.ResourceAdapter
import com.meltarix.portal.android.onlinestorage.adapter.ResourceGridViewHolder
import com.meltarix.portal.android.onlinestorage.adapter.ViewHolderCreator
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionChecker
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OnlineStoragePclActionExecutor
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclDisplayer
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameError
import com.meltarix.portal.android.onlinestorage.fragment.navigation.Navigation
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.search.LoadingState
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.ResourceLight
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineItem
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerActivity
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper
import com.meltarix.portal.android.onlinestorage.utils.resolveColorAttribute
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar

/**
 * The view of both timeline screens (stable and new): the account's photos and videos as tiles,
 * newest first; a tap opens one, a long press offers the actions on it, pulling down reloads.
 * Back leaves the timeline for the explorer.
 */
class TimelineGrid(private val fragment: Fragment, inflater: LayoutInflater, container: ViewGroup?, highPerforming: Boolean, private val callback: Callback) {

    /** What the screen's view model does for the grid. */
    interface Callback {
        /**
         * Called for a click whose isSelectable flag is false. The resource comes from items, not
         * from the adapter's Resource copy.
         */
        fun open(resource: ResourceLight)
        fun onAction(itemId: Int, resource: ResourceLight)
        fun reload()
        /**
         * Receives the adapter position of the last visible tile after each scroll callback. It is
         * RecyclerView.NO_POSITION (-1) when no tile is laid out.
         */
        fun onListScrolled(toPosition: Int)
    }

    /**
     * attachToRoot is false because the fragment manager adds the view that onCreateView returns.
     */
    val root: View = inflater.inflate(R.layout.cloud_fragment_timeline, container, false)
    private val refresh: SwipeRefreshLayout = root.findViewById(R.id.timeline_refresh)
    private val state: TextView = root.findViewById(R.id.timeline_state)
    /**
     * Looked up by the platform list id, so the layout must give its RecyclerView android:id/list.
     */
    private val list: RecyclerView = root.findViewById(android.R.id.list)
    private val pclItemView: PCLItemView = root.findViewById(R.id.pcl_item_view)
    /**
     * The latest resources in display order, with other kinds of timeline item left out. The list
     * is replaced whole on each timeline update and read by the click listener.
     */
    private var items: List<ResourceLight> = emptyList()
    /**
     * The selection checker always answers false, so the adapter never shows a tile as selected or
     * enters selection mode.
     */
    private val adapter = ResourceAdapter(fragment.requireActivity(), object : SelectionChecker<Resource> {
        override fun isSelected(item: Resource) = false
        override fun isInSelectionMode() = false
    })

    init {
        val onClick = object : AbstractResourceViewHolder.OnItemClickListener {
            override fun onItemClicked(position: Int, explorerItem: Resource, isSelectable: Boolean) {
                // A position past the end of items is ignored instead of throwing.
                val resource = items.getOrNull(position) ?: return
                // Selectable clicks open the action popup anchored on the tapped tile, falling
                // back to the whole list when no view holder is laid out for that position. All
                // other clicks open the resource.
                if (isSelectable) showActions(list.findViewHolderForAdapterPosition(position)?.itemView ?: list, resource) else callback.open(resource)
            }
        }
        // Every tile uses the grid item layout and shares the one click listener above.
        adapter.viewHolderCreator = object : ViewHolderCreator<ResourceGridViewHolder>() {
            override fun getLayoutId() = R.layout.cloud_file_grid_item
            override fun createHolder(view: View, glideRequestBuilderProvider: ListGlideRequestBuilderProvider) =
                ResourceGridViewHolder(view, glideRequestBuilderProvider, onClick)
        }
        // Thumbnails are set up with the timeline background shape, the grid thumbnail size and
        // corner radius, and the device-performance flag.
        adapter.setThumbnailRequestBuilderProvider(ListGlideRequestBuilderProvider(fragment, R.drawable.cloud_shape_timeline_gray_background,
            R.dimen.cloud_file_grid_thumb_size, R.dimen.cloud_listitem_grid_radius, highPerforming))
        // The column count comes from a resource integer, so it can differ by configuration.
        list.layoutManager = GridLayoutManager(fragment.requireContext(), fragment.resources.getInteger(R.integer.cloud_grid_span))
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // onScrolled fires on every scroll step in either direction and also after layout
                // passes. The callback may therefore receive the same position many times in a
                // row.
                callback.onListScrolled((list.layoutManager as GridLayoutManager).findLastVisibleItemPosition())
            }
        })
        // Pull-to-refresh only asks for a reload. The spinner is turned off by the loading-state
        // observer once the state is no longer LOADING.
        refresh.setOnRefreshListener { callback.reload() }
        (fragment.activity as? HostActivityApi)?.run {
            // Reached only when the host activity implements HostActivityApi. The title is set and
            // the hamburger hidden each time a grid is built.
            updateToolbarTitle(fragment.getString(R.string.cloud_drawer_timeline))
            showHamburger(false)
        }
        // Registered against the view lifecycle owner, so the callback is dropped when the view is
        // destroyed and each new grid adds its own. While it is enabled it takes every back press
        // and sends the user to the explorer.
        fragment.requireActivity().onBackPressedDispatcher.addCallback(fragment.viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = Navigation.showExplorer(fragment)
        })
    }

    /**
     * Builds a fresh popup for each request from the files action menu. The listener returns true
     * to mark the click consumed and passes only the item id and the resource on to the callback.
     */
    private fun showActions(anchor: View, resource: ResourceLight) = PopupMenu(fragment.requireContext(), anchor).run {
        inflate(R.menu.cloud_menu_files_action_mode)
        // Removing an id the menu does not contain has no effect, so the list may name items that
        // a given menu lacks.
        ACTIONS_NOT_OFFERED.forEach { menu.removeItem(it) }
        setOnMenuItemClickListener { callback.onAction(it.itemId, resource); true }
        show()
    }

    /** Binds the screen's view model, whichever of the two it is, by its LiveData. */
    fun observe(
        pagedResources: LiveData<List<TimelineItem>>,
        loadingState: LiveData<LoadingState>,
        error: LiveData<Throwable>,
        viewFile: LiveData<OpenResourceState>,
        renameDialog: LiveData<Resource>,
        renameError: LiveData<ResourceNameError>,
        startShareDialog: LiveData<Resource>,
        copyActivity: LiveData<Collection<Resource>>,
        moveActivity: LiveData<Collection<Resource>>,
        resourceOpener: ResourceOpener,
        exceptionHelper: ExceptionHelper,
        cloudSnackbar: CloudSnackbar
    ) {
        // Every observer below uses the view lifecycle owner, so each one stops when the view is
        // destroyed.
        val owner = fragment.viewLifecycleOwner
        // Only TimelineItem.Resource entries are kept. For a timeline [x, a, b], where x is any
        // other kind of item, items becomes [a, b] and adapter position 1 maps to b. The adapter's
        // Resource objects are built from the same list in the same order, which keeps tap
        // positions correct.
        pagedResources.observe(owner) { timeline ->
            items = timeline.filterIsInstance<TimelineItem.Resource>().map { it.resource }
            adapter.setList(items.map { Resource(it.resourceId, it.name, it.mimeType, it.parentResourceId, false) })
        }
        loadingState.observe(owner) {
            // The spinner shows only while the state is LOADING, whether or not tiles are already
            // on screen.
            refresh.isRefreshing = it is LoadingState.LOADING
            // && binds tighter than ||, so the message shows for EMPTY, or for an error while no
            // tiles are loaded. An error after tiles have loaded keeps the message hidden and
            // leaves the tiles visible.
            state.visibility = if (it is LoadingState.EMPTY || it is LoadingState.Error && items.isEmpty()) View.VISIBLE else View.GONE
            // The text is set even while the view is hidden: the exception's message for an error,
            // otherwise the empty-timeline string.
            state.setText(if (it is LoadingState.Error) ExceptionHelper.getMessage(it.exception) else R.string.cloud_timeline_empty)
        }
        // Errors are handed to ExceptionHelper together with the activity, the root view and the
        // child fragment manager.
        error.observe(owner) { exceptionHelper.handleException(fragment.requireActivity(), root, it, fragment.childFragmentManager) }
        viewFile.observe(owner) {
            // Opening a file is delegated to ResourceOpener, with the grid thumbnail size in
            // pixels and TIMELINE as the media launch source.
            resourceOpener.handle(it, fragment.requireActivity(), fragment.resources.getDimensionPixelSize(R.dimen.cloud_file_grid_thumb_size),
                MediaBrowserActivity.MediaLaunchSource.TIMELINE, fragment.childFragmentManager, root)
        }
        renameDialog.observe(owner) {
            // The rename dialog is shown in the child fragment manager and is given
            // TimelineViewModel.RENAME_DIALOG_EVENT_BUS_TAG, tying it to the view model's
            // constant.
            ResourceNameDialogFragment.newRenameInstance(fragment.requireContext(), it, TimelineViewModel.RENAME_DIALOG_EVENT_BUS_TAG)
                .show(fragment.childFragmentManager, "ResourceNameDialogFragment")
        }
        renameError.observe(owner) {
            // Empty and too-long names get their own messages; every other ResourceNameError gets
            // the generic invalid-name text.
            cloudSnackbar.show(root, when (it) {
                ResourceNameError.NAME_IS_EMPTY -> R.string.cloud_error_empty_name_not_allowed
                ResourceNameError.NAME_TOO_LONG -> R.string.cloud_name_too_long
                else -> R.string.cloud_name_not_valid
            })
        }
        // Sharing starts SharingPickerActivity from the fragment with REQUEST_CODE_SHARE_DIALOG.
        startShareDialog.observe(owner) { SharingPickerActivity.start(fragment, it, REQUEST_CODE_SHARE_DIALOG) }
        // Copy and move both start TargetOperationActivity with the whole collection and differ
        // only in the operation.
        copyActivity.observe(owner) { startTargetOperation(TargetOperationActivity.Operation.COPY, it) }
        moveActivity.observe(owner) { startTargetOperation(TargetOperationActivity.Operation.MOVE, it) }
    }

    /** Shows each in-app message that the view model picks in the banner above the tiles. */
    fun observePcl(pclMessage: LiveData<Optional<PCLMessage>>, pclDisplayer: PclDisplayer, actionExecutor: OnlineStoragePclActionExecutor) =
        pclMessage.observe(fragment.viewLifecycleOwner) {
            // Each emitted Optional is unwrapped with get() and shown in pclItemView, along with
            // the colour resolved from that view's colorToolbar attribute.
            pclDisplayer.displayPcl(it.get(), actionExecutor, fragment.childFragmentManager, pclItemView, true,
                resolveColorAttribute(pclItemView, R.attr.colorToolbar))
        }

    /**
     * Started with startActivity, so no result comes back to the fragment.
     */
    private fun startTargetOperation(operation: TargetOperationActivity.Operation, resources: Collection<Resource>) =
        fragment.startActivity(TargetOperationActivity.createIntent(fragment.requireContext(), operation, resources))

    private companion object {
        const val REQUEST_CODE_SHARE_DIALOG = 7
        // Menu ids that showActions strips from the popup. All other entries in the menu are
        // offered and reach Callback.onAction.
        val ACTIONS_NOT_OFFERED = listOf(R.id.action_edit_share, R.id.action_select_all)
    }
}
