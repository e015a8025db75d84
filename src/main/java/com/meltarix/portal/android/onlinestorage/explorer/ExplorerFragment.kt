/*
 * Shows the contents of an online-storage folder as a list or a grid, driven by an
 * ExplorerViewModel whose LiveData streams the fragment observes. onCreate injects dependencies,
 * reads the explorer type from the arguments, and builds the view model, the Glide thumbnail
 * providers and the adapter. onCreateView then binds the views and wires the RecyclerView, swipe
 * refresh, scrollbar, selection tracker, action mode and observers in a fixed order, because each
 * step reads fields set by the earlier ones. User input is forwarded to the view model: clicks,
 * options and action-mode menu items, bottom sheet entries, and permission and activity results.
 * Its events return as screen states, dialogs, snackbars and activity launches. Selection, scroll
 * position, navigation and the last orientation are kept across recreation.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader
import com.bumptech.glide.util.FixedPreloadSizeProvider
import com.futuremind.recyclerviewfastscroll.FastScroller
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.ui.PCLActionExecutorProvider
import com.meltarix.android.pcl.ui.PCLItemView
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder
import com.meltarix.portal.android.onlinestorage.adapter.ResourceAdapter
import com.meltarix.portal.android.onlinestorage.adapter.ResourceGridViewHolder
import com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder
import com.meltarix.portal.android.onlinestorage.adapter.ViewHolderCreator
import com.meltarix.portal.android.onlinestorage.adapter.selection.ExplorerItemKeyProvider
import com.meltarix.portal.android.onlinestorage.adapter.selection.ExplorerSelectionTracker
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionChecker
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionItemDetailsLookup
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionSwipeRefreshCoordinator
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OnlineStoragePclActionExecutor
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclDisplayer
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener
import com.meltarix.portal.android.onlinestorage.fragment.OptionsMenuGuardian
import com.meltarix.portal.android.onlinestorage.fragment.PrepareFilesToUploadFragment
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameError
import com.meltarix.portal.android.onlinestorage.fragment.navigation.Navigation
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationStateResetter
import com.meltarix.portal.android.onlinestorage.fragment.navigation.Tagable
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateAnimation
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateViewManager
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.FilesActionMode
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.UiManager
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.ActionBottomSheetDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortItemModel
import com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortOrderDialog
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.ScrollPosition
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerActivity
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper
import com.meltarix.portal.android.onlinestorage.utils.HostHelper
import com.meltarix.portal.android.onlinestorage.utils.IntentResolver
import com.meltarix.portal.android.onlinestorage.utils.TouchEventDispatcher
import com.meltarix.portal.android.onlinestorage.utils.resolveColorAttribute
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar
import com.meltarix.portal.android.onlinestorage.utils.ui.SnackbarModel
import com.meltarix.portal.android.onlinestorage.widget.ThemedSwipeRefreshLayoutWithEmptyViewFix
import com.meltarix.portal.android.onlinestorage.widget.scrollbar.CustomScrollerViewProvider
import javax.inject.Inject
import kotlin.math.roundToInt
import timber.log.Timber

class ExplorerFragment :
    Fragment(),
    SwipeRefreshLayout.OnRefreshListener,
    FilesActionMode.Callback,
    FilesActionMode.Action,
    NavigationStateResetter,
    Tagable,
    ActionBottomSheetDialogFragment.OnEntryClickListener,
    SortOrderDialog.SortOrderChangedListener,
    PCLActionExecutorProvider {
    /**
     * The tag is what getNavigationTag reports, so the normal explorer and the trash explorer are
     * told apart by navigation code through these two strings.
     */
    enum class ExplorerType(val tag: String) {
        EXPLORER("ExplorerFragment"),
        TRASH_EXPLORER("ExplorerFragment_trash")
    }

    /**
     * Holds the orientation at the last saved state, or at first creation.
     * isResumedWithoutOrientationChange compares it with the current orientation, and displayPcl
     * passes that result on.
     */
    private var lastKnownOrientation = 0

    private lateinit var filesActionMode: FilesActionMode<Resource>

    private lateinit var fragmentRoot: CoordinatorLayout

    private lateinit var gridLayoutManager: GridLayoutManager

    private lateinit var gridRecyclerViewPreloader: RecyclerViewPreloader<Resource>

    private lateinit var gridThumbRequestBuilderProvider: ListGlideRequestBuilderProvider

    private lateinit var hostActivityApi: HostActivityApi

    @Inject
    internal lateinit var hostApi: HostApi

    /**
     * The mode currently applied to the RecyclerView. It changes only in updateFileViewMode, and
     * only when the view model reports a different mode while the options menu is allowed.
     */
    private var fileViewMode = FileViewMode.DEFAULT_VIEW_MODE

    private lateinit var listLayoutManager: LinearLayoutManager

    private lateinit var listRecyclerViewPreloader: RecyclerViewPreloader<Resource>

    private lateinit var listThumbRequestBuilderProvider: ListGlideRequestBuilderProvider

    private lateinit var pclItemView: PCLItemView

    private lateinit var recyclerView: RecyclerView

    /**
     * Nullable because findViewById returns null when the inflated layout has no drag_scroll_bar.
     * setupScrollbar then does nothing.
     */
    private var scrollBar: FastScroller? = null

    /**
     * Built in setupSelectionTracker, after the adapter is already in use. The adapter's
     * SelectionChecker reads this field only when it is asked, so the adapter can be created in
     * onCreate as long as no row is bound before onCreateView.
     */
    private lateinit var selectionTracker: ExplorerSelectionTracker

    private lateinit var viewModel: ExplorerViewModel

    @Inject
    internal lateinit var cloudSnackbar: CloudSnackbar

    @Inject
    internal lateinit var explorerViewModelFactory: ExplorerViewModelFactory

    @Inject
    internal lateinit var onlineStoragePclActionExecutor: OnlineStoragePclActionExecutor

    @Inject
    internal lateinit var exceptionHelper: ExceptionHelper

    @Inject
    internal lateinit var pclDisplayer: PclDisplayer

    @Inject
    internal lateinit var resourceOpener: ResourceOpener

    @Inject
    internal lateinit var tracker: Tracker

    private lateinit var adapter: ResourceAdapter

    /**
     * One instance is shared by both holder creators, so list rows and grid cells follow the same
     * selection and open logic.
     */
    private val onItemClickListener = OnItemClickListener()

    private lateinit var fabCreateResource: FloatingActionButton

    private lateinit var fabQuickShare: FloatingActionButton

    private lateinit var emptyStateViewManager: EmptyStateViewManager

    private lateinit var explorerType: ExplorerType

    /**
     * Rebuilt on every onCreateView with the new root view, so it always refers to the current
     * view hierarchy.
     */
    internal lateinit var uiManager: UiManager

    /**
     * Nullable because the layout chosen by viewModel.mainViewResourceId may lack
     * pull_refresh_list. Every use goes through a safe call.
     */
    private var swipeRefreshView: ThemedSwipeRefreshLayoutWithEmptyViewFix? = null

    /**
     * Creates ResourceViewHolder rows from the list row layout. getViewHolderCreator hands it to
     * the adapter in LIST mode.
     */
    private val listHolderCreator =
        object : ViewHolderCreator<AbstractResourceViewHolder>() {
            override fun getLayoutId(): Int = R.layout.cloud_row_base_file_list

            override fun createHolder(
                view: View,
                glideRequestBuilderProvider: ListGlideRequestBuilderProvider
            ): AbstractResourceViewHolder =
                ResourceViewHolder(view, glideRequestBuilderProvider, onItemClickListener)
        }

    /**
     * Grid counterpart of listHolderCreator: it creates ResourceGridViewHolder cells and is used
     * in GRID mode.
     */
    private val gridHolderCreator =
        object : ViewHolderCreator<AbstractResourceViewHolder>() {
            override fun getLayoutId(): Int = R.layout.cloud_file_grid_item

            override fun createHolder(
                view: View,
                glideRequestBuilderProvider: ListGlideRequestBuilderProvider
            ): AbstractResourceViewHolder =
                ResourceGridViewHolder(view, glideRequestBuilderProvider, onItemClickListener)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because setupIap and the view model factory below use
        // injected fields.
        ComponentProvider.getApplicationComponent().inject(this)
        val possibleHostActivity = context
        // Only a context that implements HostActivityApi is stored. Otherwise the field is left
        // unassigned and only a verbose log line is written.
        if (possibleHostActivity is HostActivityApi) {
            hostActivityApi = possibleHostActivity
        } else {
            Timber.v("The fragment doesn't have access to HostActivityApi.")
        }
        // Fragments made by newInstance always carry this extra. If the arguments or the extra
        // were null, the cast to the non-null ExplorerType would throw.
        explorerType = arguments?.get(EXPLORER_TYPE_EXTRA) as ExplorerType
        setHasOptionsMenu(true)
        // After recreation this restores the orientation saved in onSaveInstanceState. On first
        // creation it takes the current orientation, so isResumedWithoutOrientationChange starts
        // out true.
        lastKnownOrientation = if (savedInstanceState != null &&
            savedInstanceState.containsKey(LAST_KNOWN_ORIENTATION)
        ) {
            savedInstanceState.getInt(LAST_KNOWN_ORIENTATION)
        } else {
            resources.configuration.orientation
        }
        onlineStoragePclActionExecutor.setupIap(this, childFragmentManager)
        viewModel =
            ViewModelProviders.of(this, explorerViewModelFactory).get(ExplorerViewModel::class.java)

        // Reads viewModel.devicePerformanceIndicator, so it must follow the view model's creation.
        // The adapter is created next, because the preloaders built in onCreateView take it as
        // their model provider.
        initThumbnailRequestBuilders()
        adapter = ResourceAdapter(
            requireActivity(),
            object : SelectionChecker<Resource> {
                override fun isSelected(item: Resource): Boolean = selectionTracker.isSelected(item)

                override fun isInSelectionMode(): Boolean = selectionTracker.hasSelection()
            }
        )

        // The view model receives the same arguments bundle that carries the explorer type.
        viewModel.initialize(arguments)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout id comes from the view model, which is why several bound views are treated as
        // optional.
        val view = inflater.inflate(viewModel.mainViewResourceId, container, false)
        uiManager = UiManager(requireActivity(), view, childFragmentManager)

        // The order matters. bindView fills the view fields. The preloaders must exist before
        // setupRecyclerView attaches one of them. setupRecyclerView creates the listLayoutManager
        // that setupScrollbar binds. The selection tracker needs the RecyclerView with its
        // adapter. The FAB listeners and the action mode read the selection tracker.
        bindView(view)
        initRecyclerViewPreloaders()
        setupRecyclerView(view, fileViewMode)
        setupSwipeRefresh()
        setupScrollbar()
        setupSelectionTracker()
        setupFabClickListeners()
        setupActionMode()

        // Observers are registered after all wiring, so every value they receive finds the views,
        // adapter and tracker ready.
        observeViewModelState()

        // The callback is tied to viewLifecycleOwner, so the dispatcher drops it when the view is
        // destroyed.
        setupOnBackPressedListener()

        // Created after the observers are registered, but LiveData only delivers once the
        // lifecycle is at least STARTED, which comes after onCreateView returns. The manager
        // therefore exists before showEmptyScreen or showContentScreen can run.
        emptyStateViewManager = EmptyStateViewManager(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Selection is restored only on recreation. The tracker already exists at this point,
        // because onCreateView built it.
        if (savedInstanceState != null) {
            selectionTracker.onRestoreInstanceState(savedInstanceState)
        }

        // Selection and pull-to-refresh are coordinated only when the layout contains a swipe
        // refresh view.
        swipeRefreshView?.let {
            SelectionSwipeRefreshCoordinator(
                selectionTracker,
                recyclerView,
                it
            ).coordinate()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The scroll position goes into the view model rather than the bundle, while navigation
        // and orientation are written into outState.
        selectionTracker.onSaveInstanceState(outState)
        storeCurrentScrollPosition()
        viewModel.storeNavigation(outState)

        outState.putInt(
            LAST_KNOWN_ORIENTATION,
            resources.configuration.orientation
        )

        super.onSaveInstanceState(outState)
    }

    /**
     * The two providers differ only in placeholder drawable and thumbnail size dimension. Both
     * share the corner radius and the device performance flag.
     */
    private fun initThumbnailRequestBuilders() {
        gridThumbRequestBuilderProvider = ListGlideRequestBuilderProvider(
            this,
            R.drawable.cloud_shape_list_gray_background,
            R.dimen.cloud_file_grid_thumb_size,
            R.dimen.cloud_listitem_grid_radius,
            viewModel.devicePerformanceIndicator.isHighPerformingDevice
        )
        listThumbRequestBuilderProvider = ListGlideRequestBuilderProvider(
            this,
            R.drawable.cloud_shape_timeline_gray_background,
            R.dimen.cloud_file_thumb_size,
            R.dimen.cloud_listitem_grid_radius,
            viewModel.devicePerformanceIndicator.isHighPerformingDevice
        )
    }

    /**
     * Stores null when the layout manager is not a LinearLayoutManager. GridLayoutManager extends
     * LinearLayoutManager, so both modes built here store a value.
     */
    private fun storeCurrentScrollPosition() {
        viewModel.currentScrollPosition = getScrollPosition()
    }

    /**
     * The cast holds for both managers from buildLayoutManager. The stored position is not
     * cleared, so every DONE state with items scrolls back to the last stored position.
     */
    private fun restoreScrollPosition() {
        viewModel.currentScrollPosition?.let { position ->
            val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
            linearLayoutManager.scrollToPositionWithOffset(position.position, position.offset)
        }
    }

    private fun initRecyclerViewPreloaders() {

        // The device class picks how many items ahead Glide preloads: 40 list or 20 grid items on
        // a high-end device, 10 list or 6 grid items on a low-end one.
        val listPreloadItemsCount =
            if (viewModel.devicePerformanceIndicator.isHighPerformingDevice) {
                LIST_NUMBER_OF_PHOTOS_TO_PRELOAD_HIGH_END_DEVICE
            } else {
                LIST_NUMBER_OF_PHOTOS_TO_PRELOAD_LOW_END_DEVICE
            }

        val gridPreloadItemsCount =
            if (viewModel.devicePerformanceIndicator.isHighPerformingDevice) {
                GRID_NUMBER_OF_PHOTOS_TO_PRELOAD_HIGH_END_DEVICE
            } else {
                GRID_NUMBER_OF_PHOTOS_TO_PRELOAD_LOW_END_DEVICE
            }

        // Dimensions are converted to whole pixels for the fixed preload size. For example, 56.4
        // px rounds to 56, giving a 56×56 preload request.
        val listThumbNailSize = resources.getDimension(R.dimen.cloud_file_thumb_size).roundToInt()
        val gridThumbNailSize =
            resources.getDimension(R.dimen.cloud_file_grid_thumb_size).roundToInt()

        val listSizeProvider =
            FixedPreloadSizeProvider<Resource>(listThumbNailSize, listThumbNailSize)
        val gridSizeProvider =
            FixedPreloadSizeProvider<Resource>(gridThumbNailSize, gridThumbNailSize)

        // Both preloaders wrap the same adapter as their model provider. setupRecyclerView
        // attaches only the one that matches the current view mode.
        listRecyclerViewPreloader =
            RecyclerViewPreloader(
                Glide.with(this),
                adapter,
                listSizeProvider,
                listPreloadItemsCount
            )
        gridRecyclerViewPreloader =
            RecyclerViewPreloader(
                Glide.with(this),
                adapter,
                gridSizeProvider,
                gridPreloadItemsCount
            )
    }

    private fun setupFabClickListeners() {
        fabCreateResource.setOnClickListener { showHideBottomSheetDialog(true) }
        // The !! relies on this button being shown only while exactly one resource is selected, as
        // onSelectionChanged arranges.
        fabQuickShare.setOnClickListener { viewModel.startShareDialog(selectionTracker.selectedResource!!) }
    }

    private fun setupSelectionTracker() {
        // The selection id is the fragment tag, so the fragment must be added with a tag. String
        // keys with string storage let the selection be written into a Bundle.
        selectionTracker = ExplorerSelectionTracker(
            SelectionTracker.Builder<String>(
                tag!!,
                recyclerView,
                ExplorerItemKeyProvider(adapter),
                SelectionItemDetailsLookup(recyclerView),
                StorageStrategy.createStringStorage()
            ).build(),
            adapter,
            recyclerView
        )
    }

    /**
     * Runs on view creation and whenever the view mode changes. Each call builds fresh layout
     * managers and swaps the thumbnail provider and holder creator on the shared adapter.
     */
    private fun setupRecyclerView(
        view: View,
        fileViewMode: FileViewMode = FileViewMode.DEFAULT_VIEW_MODE
    ) {
        recyclerView.layoutManager = buildLayoutManager(fileViewMode)
        adapter.setThumbnailRequestBuilderProvider(getThumbnailRequestBuilderProvider(fileViewMode))
        adapter.viewHolderCreator = getViewHolderCreator(fileViewMode)
        view.findViewById<View>(R.id.layHeader).visibility = View.GONE
        recyclerView.adapter = adapter
        // Allows up to 100 recycled holders of view type 0 in the pool.
        recyclerView.recycledViewPool.setMaxRecycledViews(0, 100)

        // Removes the preloader attached for the previous mode before the new one is added, so
        // exactly one preloader listens to scrolling.
        recyclerView.clearOnScrollListeners()
        recyclerView.addOnScrollListener(
            when (fileViewMode) {
                FileViewMode.LIST -> listRecyclerViewPreloader
                FileViewMode.GRID -> gridRecyclerViewPreloader
            }
        )
    }

    private fun setupActionMode() {
        // The activity is supplied lazily through the provider. This fragment serves as both the
        // callback and the action source for the action mode.
        filesActionMode = FilesActionMode(
            FilesActionMode.ActivityProvider { activity },
            selectionTracker,
            tracker,
            viewModel.currentResourceId,
            this,
            this
        )
        filesActionMode.initializeActionModeListener()
    }

    private fun setupSwipeRefresh() {
        swipeRefreshView?.let {
            // The refresh layout reports pulls back to onRefresh and is told which child view it
            // works with.
            it.isClickable = true
            it.setOnRefreshListener(this)
            it.setView(recyclerView)
        }
    }

    /**
     * When no description or animation is given, -1 is passed through to the empty state manager.
     * The list is made INVISIBLE rather than GONE, so it keeps its layout space.
     */
    private fun showEmptyScreen(
        @StringRes title: Int,
        @StringRes description: Int = -1,
        @RawRes lottieRes: Int = -1
    ) {
        emptyStateViewManager.showState(
            title,
            description,
            EmptyStateAnimation.LottieAnimation(lottieRes)
        )
        recyclerView.visibility = View.INVISIBLE
    }

    private fun showContentScreen() {
        emptyStateViewManager.visible = false
        recyclerView.visibility = View.VISIBLE
    }

    private fun observeViewModelState() {
        viewModel.folderContentLiveData.observe(
            viewLifecycleOwner,
            Observer { content ->
                Timber.d("Received new state: $content")
                // The view mode and sort order are applied before the list is handled, so new
                // items land in an adapter already set up for the right holders and order.
                updateFileViewMode(content.viewMode)
                updateSortMode(content.sortOrder)
                when (content) {
                    is FolderContentState.DONE -> {
                        Timber.d("Received new list: ${content.resources.size}")
                        // An empty DONE list clears the adapter and shows the empty-folder state.
                        // A non-empty one replaces the list, reveals it and scrolls back to the
                        // stored position.
                        if (content.resources.isEmpty()) {
                            adapter.clear()
                            showEmptyScreen(
                                R.string.cloud_empty_folder,
                                R.string.cloud_empty_folder_subtext,
                                R.raw.cloud_empty_state_folder
                            )
                        } else {
                            adapter.setList(content.resources)
                            showContentScreen()
                            restoreScrollPosition()
                        }
                    }
                    is FolderContentState.FAILURE -> {
                        // A failure shows only a title, so the description and animation fall back
                        // to -1.
                        showEmptyScreen(R.string.cloud_content_load_failure)
                    }
                    is FolderContentState.LOADING_FOLDER_1ST_TIME -> {
                        // A first-time load wipes the items, the selection and the laid-out child
                        // views, then shows a loading message in the empty state area.
                        adapter.clear()
                        selectionTracker.clearSelection()
                        // Detaches the current children right away without requesting a new layout
                        // pass.
                        recyclerView.removeAllViewsInLayout()
                        showEmptyScreen(
                            com.meltarix.portal.android.onlinestorage.module.cloudcore.R.string.cloud_loading_folder_content
                        )
                    }
                }
            }
        )

        // Drives the pull-to-refresh spinner. It has no effect when the layout has no swipe view.
        viewModel.showLoadingLiveData.observe(
            viewLifecycleOwner,
            Observer { swipeRefreshView?.isRefreshing = it }
        )

        viewModel.errorLiveData.observe(
            viewLifecycleOwner,
            Observer { exceptionHelper.handleException(activity!!, fragmentRoot, it, childFragmentManager) }
        )

        viewModel.snackbarLiveData.observe(
            viewLifecycleOwner,
            Observer { snackbarText -> cloudSnackbar.show(fragmentRoot, snackbarText) }
        )

        viewModel.titleLiveData.observe(
            viewLifecycleOwner,
            Observer { title -> updateTitle(title) }
        )

        // The share details screen opens only when the connection check returns true. The check
        // itself shows a snackbar otherwise.
        viewModel.startShareDetailsActivityLiveData.observe(
            viewLifecycleOwner,
            Observer {
                if (uiManager.performConnectionStateCheckAndShowSnackbar()) {
                    ShareDetailActivity.startShareDetailActivity(context, it)
                }
            }
        )

        viewModel.startShareDialogLiveData.observe(
            viewLifecycleOwner,
            Observer { quickShare(it) }
        )

        // The emitted value is ignored. The request always uses the download manager code, so
        // onRequestPermissionsResult sends a grant back into the download action.
        viewModel.requestWritePermissionLiveData.observe(
            viewLifecycleOwner,
            Observer { requestWritePermission(REQUEST_EXTERNAL_STORAGE_FOR_DOWNLOAD_MANAGER) }
        )

        // Each launch request carries its own intent and request code, and the results come back
        // through onActivityResult.
        viewModel.activityLaunchRequestLiveData.observe(
            viewLifecycleOwner,
            Observer { startActivityForResult(it.intent, it.requestCode) }
        )

        // The rename and create dialogs use the same fragment tag and the same event bus tag
        // string, so both report back through one channel.
        viewModel.renameDialogLiveData.observe(
            viewLifecycleOwner,
            Observer {
                ResourceNameDialogFragment.newRenameInstance(
                    requireContext(),
                    it,
                    "EXPLORER_NAME_DIALOG_EVENT_BUS_TAG"
                ).show(childFragmentManager, "ResourceNameDialogFragment")
            }
        )

        viewModel.createDialogLiveData.observe(
            viewLifecycleOwner,
            Observer {
                ResourceNameDialogFragment.newCreateFolderInstance(
                    requireContext(),
                    "EXPLORER_NAME_DIALOG_EVENT_BUS_TAG"
                ).show(childFragmentManager, "ResourceNameDialogFragment")
            }
        )

        viewModel.uploadDialogLiveData.observe(
            viewLifecycleOwner,
            Observer {
                // Opens the upload preparation screen for the chosen account, target folder and
                // URIs, with both boolean options off.
                PrepareFilesToUploadFragment.start(
                    childFragmentManager,
                    it.accountId,
                    it.targetFolderResourceId,
                    it.uris,
                    false,
                    false
                )
            }
        )

        viewModel.renameErrorLiveData.observe(
            viewLifecycleOwner,
            Observer { showRenameError(it) }
        )

        viewModel.openResourceLiveData.observe(
            viewLifecycleOwner,
            Observer {
                // The opener receives the thumbnail size of the current view mode, so media opened
                // from a row or a cell gets a matching miniature.
                resourceOpener.handle(
                    it,
                    requireActivity(),
                    getMiniatureSize(),
                    MediaBrowserActivity.MediaLaunchSource.RESOURCES,
                    childFragmentManager,
                    requireView()
                )
            }
        )

        viewModel.pclMessageLiveData.observe(
            viewLifecycleOwner,
            Observer { displayPcl(it) }
        )
    }

    /**
     * true shows a new bottom sheet. false removes the one found under its tag, and does nothing
     * if none is attached.
     */
    private fun showHideBottomSheetDialog(shouldShowDialog: Boolean) {
        if (shouldShowDialog) {
            ActionBottomSheetDialogFragment.newInstance().show(
                childFragmentManager,
                ActionBottomSheetDialogFragment.TAG
            )
        } else {
            childFragmentManager.findFragmentByTag(ActionBottomSheetDialogFragment.TAG)
                ?.let {
                    childFragmentManager.beginTransaction().remove(it).commit()
                }
        }
    }

    private fun showRenameError(resourceNameError: ResourceNameError?) {
        // A null value or an unlisted error reaches the else branch and is only logged.
        when (resourceNameError) {
            ResourceNameError.NAME_IS_EMPTY -> cloudSnackbar.show(
                fragmentRoot,
                R.string.cloud_error_empty_name_not_allowed
            )
            ResourceNameError.NAME_TOO_LONG -> cloudSnackbar.show(
                fragmentRoot,
                R.string.cloud_name_too_long
            )
            ResourceNameError.NAME_NOT_VALID -> cloudSnackbar.show(
                fragmentRoot,
                R.string.cloud_name_not_valid
            )
            else -> Timber.e("Unknown error type: %s", resourceNameError)
        }
    }

    private fun updateFileViewMode(newFileViewMode: FileViewMode) {
        // Nothing changes when the options menu is not allowed or the mode is unchanged. For
        // example, going from LIST to GRID rebuilds the RecyclerView with a GridLayoutManager,
        // grid cells and the grid preloader, then rebinds the scrollbar and invalidates the menu
        // so the switch item flips its icon.
        if (OptionsMenuGuardian.isAllowedToAddOptionsMenu(this, hostApi.isAllInOne()) &&
            newFileViewMode != fileViewMode
        ) {
            fileViewMode = newFileViewMode
            setupRecyclerView(requireView(), fileViewMode)
            setupScrollbar()
            requireActivity().invalidateOptionsMenu()
        }
    }

    private fun updateSortMode(newSortOrder: SortOrder) {
        // An unchanged sort order is ignored. Otherwise the adapter re-sorts, the menu title
        // "sorted by" is refreshed, and the scrollbar bubble is chosen again.
        if (newSortOrder != adapter.sortOrder) {
            adapter.setSortOrder(newSortOrder)
            activity?.invalidateOptionsMenu()
            setupScrollbar()
        }
    }

    private fun updateTitle(resourceName: String) {
        var actionBarTitle = resourceName
        // At the root the folder name is replaced by the "all data" string.
        if (viewModel.isRoot) {
            actionBarTitle = requireContext().getString(R.string.cloud_drawer_all_data)
        }
        // The toolbar is touched only while the cloud tab is selected. The hamburger is shown
        // exactly when the current folder is the root.
        if (HostHelper.isCloudTabSelected(activity)) {
            hostActivityApi.updateToolbarTitle(actionBarTitle)
            hostActivityApi.showHamburger(viewModel.isRoot)
        }
    }

    private fun setupScrollbar() {
        scrollBar?.run {
            // Name sorting uses the big bubble layout, and every other order uses the timeline
            // bubble. This is why the scrollbar is set up again after each sort change.
            if (SortItemModel.fromSortOrder(adapter.sortOrder) == SortItemModel.NAME) {
                setViewProvider(
                    CustomScrollerViewProvider(
                        dateText = null,
                        dateLayoutResourceId = R.layout.cloud_resource_list_scroll_bubble_view_big
                    )
                )
            } else {
                setViewProvider(
                    CustomScrollerViewProvider(
                        dateText = null,
                        dateLayoutResourceId = R.layout.cloud_timeline_scroll_bubble_view
                    )
                )
            }
            setRecyclerView(recyclerView)
            // The scrollbar is always given listLayoutManager, which buildLayoutManager recreates
            // on every call.
            setLinearLayoutManager(listLayoutManager)
        }
    }

    private fun getScrollPosition(): ScrollPosition? {
        val optionalLayoutManager = recyclerView.layoutManager
        var scrollPosition: ScrollPosition? = null
        if (optionalLayoutManager is LinearLayoutManager) {
            var offset = 0
            // The offset is the first child's top minus the top padding. For example, a top of 8
            // px with 16 px padding gives -8, meaning the item sits 8 px under the padding edge.
            val firstView = recyclerView.getChildAt(0)
            // Returns RecyclerView.NO_POSITION (-1) when no item is visible, and that value is
            // stored as is.
            val index = optionalLayoutManager.findFirstVisibleItemPosition()

            if (firstView != null) {
                offset = firstView.top - recyclerView.paddingTop
            }
            scrollPosition = ScrollPosition(index, offset)
        }
        return scrollPosition
    }

    private fun setupOnBackPressedListener() {
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // When the view model reports that it did not consume the press, the
                        // hosting activity is finished.
                        if (!viewModel.backPressed()) requireActivity().finish()
                    }
                }
            )
    }

    private fun getThumbnailRequestBuilderProvider(fileViewMode: FileViewMode): ListGlideRequestBuilderProvider {
        return when (fileViewMode) {
            FileViewMode.LIST -> listThumbRequestBuilderProvider
            FileViewMode.GRID -> gridThumbRequestBuilderProvider
        }
    }

    private fun getViewHolderCreator(fileViewMode: FileViewMode): ViewHolderCreator<*> {
        return when (fileViewMode) {
            FileViewMode.LIST -> listHolderCreator
            FileViewMode.GRID -> gridHolderCreator
        }
    }

    /**
     * Both managers are rebuilt on each call and stored in fields. The grid span count comes from
     * an integer resource, so it can vary by configuration.
     */
    private fun buildLayoutManager(fileViewMode: FileViewMode): LinearLayoutManager {
        listLayoutManager = LinearLayoutManager(activity)
        gridLayoutManager = GridLayoutManager(
            activity,
            resources.getInteger(R.integer.cloud_grid_span)
        )
        return when (fileViewMode) {
            FileViewMode.LIST -> listLayoutManager
            FileViewMode.GRID -> gridLayoutManager
        }
    }

    /**
     * Must be the first step of onCreateView, since every later setup step reads these fields.
     */
    private fun bindView(view: View) {
        pclItemView = view.findViewById(R.id.pcl_item_view)
        swipeRefreshView = view.findViewById(R.id.pull_refresh_list)
        recyclerView = view.findViewById(android.R.id.list)
        fragmentRoot = view.findViewById(R.id.snackbar_container)
        scrollBar = view.findViewById(R.id.drag_scroll_bar)
        fabQuickShare = view.findViewById(R.id.fab_quick_share)
        fabCreateResource = view.findViewById(R.id.fab)
    }

    /**
     * Also reached from the refresh menu item, so a menu refresh is tracked as a manual refresh as
     * well.
     */
    override fun onRefresh() {
        viewModel.requestFolderContent()
        tracker.callTracker(TrackerSection.ACTION_MANUAL_REFRESH)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is inflated only when the guardian allows this fragment to contribute one.
        if (OptionsMenuGuardian.isAllowedToAddOptionsMenu(this, hostApi.isAllInOne())) {
            inflater.inflate(R.menu.cloud_menu_baselist_options, menu)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Every item is hidden first, so nothing shows unless the guardian allows it. The switch
        // item then shows the mode to switch to: in LIST it offers the grid icon and title.
        for (i in 0 until menu.size()) menu.getItem(i).isVisible = false
        if (OptionsMenuGuardian.isAllowedToAddOptionsMenu(this, hostApi.isAllInOne())) {
            menu.findItem(R.id.menu_search).isVisible = true
            menu.findItem(R.id.menu_switch_view).apply {

                isVisible = true

                prepareSortOrderOption(
                    menu.findItem(R.id.menu_sort_order)
                )
                menu.findItem(R.id.menu_refresh).isVisible = true
                menu.findItem(R.id.menu_select_all).isVisible = true
                // The timeline entry appears only when the hosting activity implements
                // HostActivityApi.
                menu.findItem(R.id.menu_timeline).isVisible = activity is HostActivityApi
                when (fileViewMode) {
                    FileViewMode.LIST -> {
                        setIcon(R.drawable.cloud_ic_view_module_actionbar)
                        setTitle(R.string.cloud_menu_grid_view)
                    }
                    FileViewMode.GRID -> {
                        setIcon(R.drawable.cloud_ic_view_list_actionbar)
                        setTitle(R.string.cloud_menu_list_view)
                    }
                }
            }
        }
    }

    private fun prepareSortOrderOption(sortOrderItem: MenuItem) {
        // The title is built from the adapter's current sort order, for example "sorted by" plus
        // the localized name of that order.
        val currentSortOrder: SortOrder = adapter.sortOrder
        val currentSortItem = SortItemModel.fromSortOrder(currentSortOrder)
        val title = resources.getString(
            R.string.cloud_sorted_by,
            getString(currentSortItem.title)
        )
        sortOrderItem.title = title
        sortOrderItem.isVisible = true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_switch_view -> viewModel.toggleViewMode()
            R.id.menu_search -> viewModel.startSearch()
            // The dialog reads and stores the sort order for the current folder, and reports back
            // through onSortOrderChanged.
            R.id.menu_sort_order ->
                SortOrderDialog.createDbBackedSortOrderDialog(viewModel.currentResourceId, this)
                    .show(parentFragmentManager, SortOrderDialog::class.java.name)
            R.id.menu_refresh -> onRefresh()
            R.id.menu_select_all -> filesActionMode.selectAllItems()
            R.id.menu_timeline -> Navigation.showTimeline(this)
            else -> {
                // Unknown ids go to the superclass and its result is returned. Every handled id
                // returns true.
                return super.onOptionsItemSelected(item)
            }
        }
        return true
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Each action-mode click is recorded as a crash breadcrumb before it is handled.
        CrashInfo.addBreadcrumb(GenericBreadcrumb("MenuItemClick: ${item.title}", "action"))
        when (item.itemId) {
            R.id.action_move_to_trash ->
                viewModel.onActionMoveToTrash(selectionTracker.selectedResources)
            R.id.action_copy ->
                viewModel.onActionCopy(selectionTracker.selectedResources)
            R.id.action_move ->
                viewModel.onActionMove(selectionTracker.selectedResources)
            R.id.action_select_all -> {
                filesActionMode.selectAllItems()
                tracker.callTracker(TrackerSection.ITEM_SELECT_ALL)
                // Select all reports false after selecting everything. Download returns whatever
                // the view model answers, and unknown ids also return false.
                return false
            }
            R.id.action_download ->
                return viewModel.onActionDownload(selectionTracker.selectedResources)
            R.id.action_rename ->
                selectionTracker.selectedResource?.let {
                    viewModel.onActionRename(it)
                }
            R.id.action_create_share ->
                viewModel.startShareDialog(selectionTracker.selectedResource!!)
            R.id.action_edit_share -> {
                tracker.callTracker(TrackerSection.SHARE_EDIT_SHARE_CLICKED)

                viewModel.openShareDetails(selectionTracker.selectedResource!!)
            }
            else -> {
                Timber.w("Wow! We have got a strange menu item clicked: " + item.title + " with id " + item.itemId)
                return false
            }
        }
        return true
    }

    override fun onStart() {
        super.onStart()
        // The PCL message is requested again on every start.
        viewModel.requestPcl()
    }

    override fun onResume() {
        super.onResume()
        // Folder content is reloaded on every resume, and the action mode is refreshed to match
        // the current selection.
        viewModel.requestFolderContent()
        filesActionMode.updateActionMode()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A share picker that ends with its failure result shows a snackbar on the fragment's
        // view.
        if (requestCode == REQUEST_CODE_SHARE_DIALOG && resultCode == SharingPickerActivity.RESULT_SHARE_FAILED) {
            cloudSnackbar.show(
                SnackbarModel.Builder()
                    .view(requireView())
                    .text(R.string.cloud_quick_share_failed)
                    .build()
            )
        } else if (requestCode == 101 &&
            resultCode == Activity.RESULT_OK
        ) {
            CrashInfo.addBreadcrumb(
                GenericBreadcrumb("FilePicked for upload", "action")
            )
            // Picked files are turned into URIs and handed to the upload flow. A null data intent
            // is only logged.
            data?.let { viewModel.uploadSelectedFiles(IntentResolver.getUris(it)) }
                ?: Timber.e("Files picker delivered empty data intent")
        }
    }

    override fun resetNavigationState() {
        // Resetting navigation sends the view model back to the root folder.
        viewModel.goBackToRoot()
    }

    private fun quickShare(resource: Resource) {
        tracker.callTracker(TrackerSection.CREATE_SHARE_CLICKED)
        // The share request code lets a failed share come back to onActivityResult. The action
        // mode is closed once the picker is started.
        SharingPickerActivity.start(this, resource, REQUEST_CODE_SHARE_DIALOG)
        filesActionMode.finishActionMode()
    }

    private fun requestWritePermission(requestCode: Int) {
        val permission = AndroidPermissions.writePermission

        // If the system says a rationale should be shown, a snackbar explains it and offers to ask
        // again. Otherwise the permission is requested directly.
        if (shouldShowRequestPermissionRationale(permission)) {
            showWritePermissionRequestSnackbar(requestCode)
        } else {
            requestPermissions(
                arrayOf(permission),
                requestCode
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the download manager request code is handled here. An empty grantResults array, as
        // with an interrupted request, leads to no action.
        if (REQUEST_EXTERNAL_STORAGE_FOR_DOWNLOAD_MANAGER == requestCode) {
            if (grantResults.isNotEmpty() &&
                grantResults[0] == PackageManager.PERMISSION_DENIED
            ) {
                // The snackbars need fragmentRoot, so nothing is shown once the view is gone.
                if (view == null) {
                    return
                }
                // If a rationale may still be shown, the retry snackbar appears again. Otherwise
                // the user is pointed to the settings.
                if (shouldShowRequestPermissionRationale(AndroidPermissions.writePermission)) {
                    showWritePermissionRequestSnackbar(requestCode)
                } else {
                    cloudSnackbar.show(
                        fragmentRoot,
                        R.string.cloud_read_storage_permission_snackbar_goto_settings
                    )
                }
                filesActionMode.finishActionMode()
            } else if (grantResults.isNotEmpty()) { // permission granted
                // Once granted, the download is retried with the resources selected at this
                // moment, then the action mode is closed.
                viewModel.onActionDownload(selectionTracker.selectedResources)
                filesActionMode.finishActionMode()
            }
        }
    }

    private fun showWritePermissionRequestSnackbar(requestCode: Int) {
        // Tapping the snackbar requests the write permission again with the same request code, so
        // the answer lands in the same branch of onRequestPermissionsResult.
        cloudSnackbar.show(
            SnackbarModel.Builder()
                .view(
                    fragmentRoot
                )
                .text(R.string.cloud_download_manager_write_permission)
                .onClickListener(
                    View.OnClickListener {
                        requestPermissions(
                            arrayOf(AndroidPermissions.writePermission),
                            requestCode
                        )
                    }
                )
                .build()
        )
    }

    private fun getMiniatureSize(): Int {
        // Returns the thumbnail size in whole pixels for the current mode: the list size for LIST
        // and the grid size otherwise.
        return if (fileViewMode === FileViewMode.LIST) {
            requireContext().resources.getDimensionPixelSize(R.dimen.cloud_file_thumb_size)
        } else {
            requireContext().resources.getDimensionPixelSize(R.dimen.cloud_file_grid_thumb_size)
        }
    }

    private fun isResumedWithoutOrientationChange(): Boolean {
        // True when the current orientation matches the one saved or taken at creation.
        return lastKnownOrientation == resources.configuration.orientation
    }

    private fun displayPcl(pclMessage: PCLMessage?) {
        // A null message hides the PCL view. Otherwise the displayer receives the view, the
        // rotation flag and the toolbar colour resolved from the theme.
        if (pclMessage == null) {
            pclItemView.hide()
        } else {
            pclDisplayer.displayPcl(
                pclMessage,
                getPCLActionExecutor(),
                childFragmentManager,
                pclItemView,
                isResumedWithoutOrientationChange(),
                resolveColorAttribute(pclItemView, R.attr.colorToolbar)
            )
        }
    }

    override fun onClickBottomSheet(viewId: Int) {
        // Import starts the file picker and new folder starts folder creation. The sheet is
        // dismissed afterwards for every id, including unknown ones.
        when (viewId) {
            R.id.menu_import_document ->
                viewModel.openFileUploadPicker()
            R.id.menu_new_folder ->
                viewModel.startCreateFolder()
        }
        showHideBottomSheetDialog(false)
    }

    override fun onStartActionMode() {
        // The create button is hidden while items are being selected.
        fabCreateResource.hide()
    }

    override fun onFinishActionMode(inActionMode: Boolean) {
        // The create button returns and the quick share button is hidden, whatever inActionMode
        // holds.
        fabCreateResource.show()
        fabQuickShare.hide()
    }

    override fun onSelectionChanged() {
        // The quick share button is visible only with exactly one selected item. For example, a
        // count of 1 shows it, while 0 or 2 hides it. The isOrWillBe checks skip calls when the
        // button is already headed to that state.
        with(selectionTracker.selectedResourcesCount) {
            if (this == 1) {
                if (fabQuickShare.isOrWillBeHidden) fabQuickShare.show()
            } else {
                if (fabQuickShare.isOrWillBeShown) fabQuickShare.hide()
            }
        }
    }

    /**
     * These overrides answer the action mode's feature queries: sharing, download, copy and move,
     * select all, and rename and delete are enabled, while open-in-folder is disabled.
     */
    override fun isAllinOne(): Boolean {
        return hostApi.isAllInOne()
    }

    override fun getNavigationTag(): String = explorerType.tag

    override fun onSortOrderChanged(sortOrder: SortOrder) {
        viewModel.requestFolderContent()
    }

    override fun isSharingEnabled(): Boolean {
        return true
    }

    override fun isDownloadOptionEnabled(): Boolean {
        return true
    }

    override fun isCopyAndMoveEnabled(): Boolean {
        return true
    }

    override fun getPCLActionExecutor(): OnlineStoragePclActionExecutor = onlineStoragePclActionExecutor

    override fun isOpenInFolderOptionEnabled(): Boolean {
        return false
    }

    override fun isSelectAllOptionEnabled(): Boolean {
        return true
    }

    override fun isRenameAndDeleteEnabled(): Boolean {
        return true
    }

    /**
     * Routes taps from both holder types.
     */
    private inner class OnItemClickListener : AbstractResourceViewHolder.OnItemClickListener {
        override fun onItemClicked(
            position: Int,
            explorerItem: Resource,
            isSelectable: Boolean
        ) {
            // In a selectable state a tap toggles the item. Otherwise a tap opens the item only
            // when nothing is selected.
            if (isSelectable) {
                selectionTracker.toggleSelection(explorerItem)
            } else {
                if (!selectionTracker.hasSelection()) {
                    // An up event is sent to the scrollbar, and the scroll position is stored,
                    // before the view model handles the click.
                    scrollBar?.let { TouchEventDispatcher.actionUp(it) }
                    storeCurrentScrollPosition()
                    viewModel.clickOnResource(explorerItem)
                }
            }
        }
    }

    companion object {
        /**
         * The two request codes differ from each other and from the literal 101 used in
         * onActivityResult, so each result can be routed by its code alone.
         */
        private const val REQUEST_EXTERNAL_STORAGE_FOR_DOWNLOAD_MANAGER = 114

        private const val REQUEST_CODE_SHARE_DIALOG = 112

        private const val EXPLORER_TYPE_EXTRA = "explorer_type"

        private const val LAST_KNOWN_ORIENTATION = "LAST_KNOWN_ORIENTATION"

        /**
         * Counts of items Glide preloads ahead, chosen by device class and view mode in
         * initRecyclerViewPreloaders.
         */
        private const val LIST_NUMBER_OF_PHOTOS_TO_PRELOAD_HIGH_END_DEVICE = 40

        private const val LIST_NUMBER_OF_PHOTOS_TO_PRELOAD_LOW_END_DEVICE = 10

        private const val GRID_NUMBER_OF_PHOTOS_TO_PRELOAD_HIGH_END_DEVICE = 20

        private const val GRID_NUMBER_OF_PHOTOS_TO_PRELOAD_LOW_END_DEVICE = 6

        /**
         * Stores the type as a Serializable extra, which works because Kotlin enums are
         * Serializable. onCreate reads it back under the same key.
         */
        fun newInstance(explorerType: ExplorerType = ExplorerType.EXPLORER): ExplorerFragment {
            val fragment = ExplorerFragment()

            val bundle = Bundle().apply {
                putSerializable(EXPLORER_TYPE_EXTRA, explorerType)
            }

            fragment.arguments = bundle
            return fragment
        }
    }
}
