/*
 * Builds the search screen's list and wires it both ways to SearchViewModel. onCreate injects
 * dependencies, obtains the view model and starts its search subscription; onCreateView then
 * builds the adapter, the selection tracker and the action mode, sends each edit of the query
 * field to search(), and observe() turns the view model's outputs into list updates, status text,
 * dialogs, snackbars and started activities. Taps and menu items only call view model methods, and
 * the download path first checks the write permission and resumes in onRequestPermissionsResult
 * once it is granted.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.activity.ResourceBrowserActivity
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity
import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder
import com.meltarix.portal.android.onlinestorage.adapter.ResourceAdapter
import com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder
import com.meltarix.portal.android.onlinestorage.adapter.ViewHolderCreator
import com.meltarix.portal.android.onlinestorage.adapter.selection.ExplorerItemKeyProvider
import com.meltarix.portal.android.onlinestorage.adapter.selection.ExplorerSelectionTracker
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionChecker
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionItemDetailsLookup
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameError
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.FilesActionMode
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.search.LoadingState
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerActivity
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar
import javax.inject.Inject

/**
 * Searches by name below a folder as the user types. A tapped result opens (a folder in the
 * resource browser, a file through the resource opener); a long press selects results, which the
 * action mode renames, trashes, copies, moves, downloads or shares.
 */
class SearchFragment : Fragment(), FilesActionMode.Callback, FilesActionMode.Action {
    @Inject
    lateinit var cloudSnackbar: CloudSnackbar

    @Inject
    lateinit var exceptionHelper: ExceptionHelper

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    @Inject
    lateinit var searchViewModelFactory: SearchViewModelFactory

    @Inject
    lateinit var androidPermissions: AndroidPermissions

    @Inject
    lateinit var hostApi: HostApi

    @Inject
    lateinit var devicePerformanceIndicator: DevicePerformanceIndicator

    @Inject
    lateinit var resourceOpener: ResourceOpener

    /**
     * Assigned in onCreate, while selectionTracker and filesActionMode are assigned in
     * onCreateView, so those two exist only once a view has been created.
     */
    private lateinit var viewModel: SearchViewModel
    private lateinit var selectionTracker: ExplorerSelectionTracker
    private lateinit var filesActionMode: FilesActionMode<Resource>
    /**
     * Read from the arguments on every access; requireArguments() throws when there are none and
     * the !! throws when the key is missing, which newInstance rules out.
     */
    private val folderId get() = requireArguments().getString(EXTRA_FOLDER_ID)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentProvider.getApplicationComponent().inject(this)
        // Scoped to this fragment, so a fragment re-created after a configuration change gets the
        // same view model back, and the factory only builds the first one.
        viewModel = ViewModelProvider(this, searchViewModelFactory)[SearchViewModel::class.java]
        // Runs on every onCreate, including after re-creation, against that possibly reused view
        // model.
        viewModel.subscribeToSearch()
        viewModel.setQueryHint(folderId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.cloud_fragment_search, container, false)
        val recyclerView = root.findViewById<RecyclerView>(android.R.id.list)
        // The checker reads selectionTracker on each call instead of capturing it, so it sees the
        // tracker assigned further down this method.
        val adapter = ResourceAdapter(requireActivity(), object : SelectionChecker<Resource> {
            override fun isSelected(item: Resource) = selectionTracker.isSelected(item)

            override fun isInSelectionMode() = selectionTracker.hasSelection()
        })
        adapter.setThumbnailRequestBuilderProvider(
            ListGlideRequestBuilderProvider(this, R.drawable.cloud_shape_timeline_gray_background, R.dimen.cloud_file_thumb_size,
                R.dimen.cloud_listitem_grid_radius, devicePerformanceIndicator.isHighPerformingDevice)
        )
        // Each holder gets onItemClickListener, which is already set because property initializers
        // run during construction, before onCreateView.
        adapter.viewHolderCreator = object : ViewHolderCreator<AbstractResourceViewHolder>() {
            override fun getLayoutId() = R.layout.cloud_row_base_file_list

            override fun createHolder(view: View, glideRequestBuilderProvider: ListGlideRequestBuilderProvider) =
                ResourceViewHolder(view, glideRequestBuilderProvider, onItemClickListener)
        }
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        // Selection keys are strings, TAG serves as the selection id, and ExplorerItemKeyProvider
        // maps adapter items to those keys.
        selectionTracker = ExplorerSelectionTracker(
            SelectionTracker.Builder(TAG, recyclerView, ExplorerItemKeyProvider(adapter), SelectionItemDetailsLookup(recyclerView),
                StorageStrategy.createStringStorage()).build(),
            adapter,
            recyclerView
        )
        // The activity is looked up through the provider when needed instead of being fixed now;
        // this fragment serves as both Callback and Action.
        filesActionMode = FilesActionMode(FilesActionMode.ActivityProvider { activity }, selectionTracker, tracker, folderId, this, this)
        filesActionMode.initializeActionModeListener()
        val query = root.findViewById<EditText>(R.id.search_query)
        // Every edit sends the full current text with the folder id, so search() is called per
        // keystroke rather than per submission.
        query.doAfterTextChanged { viewModel.search(it.toString(), folderId) }
        observe(root, adapter, query, root.findViewById(R.id.search_state))
        return root
    }

    private fun observe(root: View, adapter: ResourceAdapter, query: EditText, state: TextView) {
        // Observers are bound to the view's lifecycle rather than the fragment's, so each
        // onCreateView registers against a fresh owner.
        val owner = viewLifecycleOwner
        // A null list is shown as empty.
        viewModel.resources.observe(owner) { adapter.setList(it.orEmpty()) }
        viewModel.loadingState.observe(owner) {
            // The status line shows for LOADING and EMPTY and hides for DONE and Error; for
            // example EMPTY shows the no-results text and LOADING the searching text.
            state.visibility = if (it is LoadingState.LOADING || it is LoadingState.EMPTY) View.VISIBLE else View.GONE
            state.setText(if (it is LoadingState.LOADING) R.string.cloud_search_searching else R.string.cloud_search_no_results)
        }
        viewModel.error.observe(owner) { exceptionHelper.handleException(requireActivity(), root, it, childFragmentManager) }
        // An empty name is replaced by the cloud_drawer_all_data text before the hint is
        // formatted.
        viewModel.queryHint.observe(owner) { name ->
            query.hint = getString(R.string.cloud_search_hint, name.ifEmpty { getString(R.string.cloud_drawer_all_data) })
        }
        // The dialog carries the view model's rename tag, the kind of tag
        // ResourceNameDialogEventBus.getEvents filters results by.
        viewModel.renameDialog.observe(owner) {
            ResourceNameDialogFragment.newRenameInstance(requireContext(), it, SearchViewModel.RENAME_DIALOG_EVENT_BUS_TAG)
                .show(childFragmentManager, "ResourceNameDialogFragment")
        }
        viewModel.renameError.observe(owner) {
            // Empty and too-long names get their own messages; every other ResourceNameError falls
            // through to the generic invalid-name text.
            cloudSnackbar.show(root, when (it) {
                ResourceNameError.NAME_IS_EMPTY -> R.string.cloud_error_empty_name_not_allowed
                ResourceNameError.NAME_TOO_LONG -> R.string.cloud_name_too_long
                else -> R.string.cloud_name_not_valid
            })
        }
        viewModel.viewFile.observe(owner) {
            // The thumbnail size is read in pixels and passed to the opener together with SEARCH
            // as the launch source.
            val size = resources.getDimensionPixelSize(R.dimen.cloud_file_thumb_size)
            resourceOpener.handle(it, requireActivity(), size, MediaBrowserActivity.MediaLaunchSource.SEARCH, childFragmentManager, root)
        }
        viewModel.resourceBrowserActivity.observe(owner) { ResourceBrowserActivity.start(requireContext(), it) }
        viewModel.copyActivity.observe(owner) {
            startActivity(TargetOperationActivity.createIntent(requireContext(), TargetOperationActivity.Operation.COPY, it))
        }
        viewModel.moveActivity.observe(owner) {
            startActivity(TargetOperationActivity.createIntent(requireContext(), TargetOperationActivity.Operation.MOVE, it))
        }
        viewModel.startShareDialog.observe(owner) { SharingPickerActivity.start(this, it, REQUEST_CODE_SHARE) }
        viewModel.startShareDetailsActivity.observe(owner) { ShareDetailActivity.startShareDetailActivity(context, it) }
    }

    private val onItemClickListener = object : AbstractResourceViewHolder.OnItemClickListener {
        override fun onItemClicked(position: Int, explorerItem: Resource, isSelectable: Boolean) {
            // When the holder reports the item as selectable, a tap toggles its selection instead
            // of opening it.
            if (isSelectable) selectionTracker.toggleSelection(explorerItem) else viewModel.open(explorerItem)
        }
    }

    /**
     * Returns true only for actions handed to the view model; select all, an unknown item and a
     * download still waiting for permission return false. Rename and the two share actions act on
     * the first selected resource alone, and first() throws if the selection is empty.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val selected = selectionTracker.selectedResources
        when (item.itemId) {
            R.id.action_move_to_trash -> viewModel.moveToTrash(selected)
            R.id.action_copy -> viewModel.openCopyActivity(selected)
            R.id.action_move -> viewModel.openMoveActivity(selected)
            R.id.action_rename -> viewModel.openRenameDialog(selected.first())
            R.id.action_create_share -> viewModel.openShareDialog(selected.first())
            R.id.action_edit_share -> viewModel.openShareDetails(selected.first())
            R.id.action_download -> {
                // Without the write permission no download starts here; it is repeated from
                // onRequestPermissionsResult after the user grants it.
                if (!androidPermissions.isWritePermissionGranted) {
                    requestPermissions(arrayOf(AndroidPermissions.writePermission), REQUEST_CODE_WRITE_PERMISSION)
                    return false
                }
                viewModel.downloadFilesToDownloadFolder(selected.toSet())
            }
            R.id.action_select_all -> {
                filesActionMode.selectAllItems()
                return false
            }
            else -> return false
        }
        return true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only the first grant result is checked; an interrupted request yields an empty array,
        // firstOrNull() gives null and nothing is downloaded. The download takes whatever is
        // selected at that moment.
        if (requestCode == REQUEST_CODE_WRITE_PERMISSION && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            viewModel.downloadFilesToDownloadFolder(selectionTracker.selectedResources.toSet())
            // Closes the action mode after the deferred download has been started.
            filesActionMode.finishActionMode()
        }
    }

    /**
     * The fragment needs no reaction to action mode start, finish or selection changes.
     */
    override fun onStartActionMode() = Unit

    override fun onFinishActionMode(inActionMode: Boolean) = Unit

    override fun onSelectionChanged() = Unit

    /**
     * The one flag here that is not fixed: it is asked of the host on every call.
     */
    override fun isAllinOne() = hostApi.isAllInOne()

    override fun isSharingEnabled() = true

    override fun isDownloadOptionEnabled() = true

    override fun isCopyAndMoveEnabled() = true

    /**
     * Opening the containing folder is the one fixed option switched off; the other fixed flags
     * all enable their actions.
     */
    override fun isOpenInFolderOptionEnabled() = false

    override fun isSelectAllOptionEnabled() = true

    override fun isRenameAndDeleteEnabled() = true

    /**
     * TAG names both the fragment transaction and the selection; the request codes differ, 112 for
     * sharing and 114 for the write permission.
     */
    companion object {
        const val TAG = "SearchFragment"
        private const val EXTRA_FOLDER_ID = "folder_id"
        private const val REQUEST_CODE_SHARE = 112
        private const val REQUEST_CODE_WRITE_PERMISSION = 114

        /**
         * The folder id goes into the arguments bundle, which the system keeps when it re-creates
         * the fragment, unlike constructor parameters.
         */
        @JvmStatic
        fun newInstance(folderResourceId: String) =
            SearchFragment().apply { arguments = Bundle().apply { putString(EXTRA_FOLDER_ID, folderResourceId) } }
    }
}
