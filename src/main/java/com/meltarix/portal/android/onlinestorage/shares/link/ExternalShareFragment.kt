/*
 * Drives the share-link screen from ExternalShareViewModel. onCreate restores the pending trash
 * ids and initializes the view model with the saved state, the owner and hash arguments and the
 * selected account. onCreateView binds the view model's LiveData to the title, PIN field, state
 * text, list and header. It also routes the PIN button, row clicks and back presses to the view
 * model. A writable flag from the view model decides which row actions and menu items appear.
 * Trash, rename, new folder and upload go through dialogs or the system file picker before they
 * reach the view model.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder
import com.meltarix.portal.android.onlinestorage.adapter.ResourceAdapter
import com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder
import com.meltarix.portal.android.onlinestorage.adapter.ViewHolderCreator
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionChecker
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper
import java.util.Date
import javax.inject.Inject

/**
 * The share-link screen: browses the shared folder, asks for the PIN when the link has one, shows
 * the link's expiry and whether it may be written, and offers the writable actions (new folder,
 * upload, rename, trash) on a writable link; download is always offered.
 */
class ExternalShareFragment : Fragment() {
    @Inject
    lateinit var viewModelFactory: ExternalShareViewModelFactory

    @Inject
    lateinit var resourceOpener: ResourceOpener

    @Inject
    lateinit var tracker: Tracker

    /**
     * Created in onCreate and used by everything from onCreateView on.
     */
    private lateinit var viewModel: ExternalShareViewModel
    /**
     * Mirrors writableActionsVisibilityLiveData for showActions and onCreateOptionsMenu; it stays
     * false until the first value arrives, so no write action shows before then.
     */
    private var writable = false
    /**
     * Resource ids waiting on the trash confirmation dialog; they are saved in onSaveInstanceState
     * so that a confirmation given after recreation still trashes them.
     */
    private var toTrash = emptyList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before the view model lookup, which reads the lateinit
        // viewModelFactory.
        ComponentProvider.getApplicationComponent().inject(this)
        // Without this call, onCreateOptionsMenu is not invoked.
        setHasOptionsMenu(true)
        toTrash = savedInstanceState?.getStringArrayList(STATE_TO_TRASH) ?: emptyList()
        viewModel = ViewModelProvider(this, viewModelFactory)[ExternalShareViewModel::class.java]
        val accountId = ComponentProvider.getApplicationComponent().onlineStorageAccountManager.getSelectedAccountId() ?: AccountId("")
        // Passing savedInstanceState lets the view model restore what it wrote in
        // onSaveInstanceState; the double-bangs throw if the owner or hash argument is absent.
        viewModel.initialize(savedInstanceState, requireArguments().getString(ARG_OWNER)!!, requireArguments().getString(ARG_HASH)!!, accountId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.cloud_fragment_external_share, container, false)
        val header = root.findViewById<TextView>(R.id.share_header)
        val state = root.findViewById<TextView>(R.id.share_state)
        val pinLayout = root.findViewById<View>(R.id.share_pin_layout)
        val pin = root.findViewById<EditText>(R.id.share_pin)
        val list = root.findViewById<RecyclerView>(android.R.id.list)
        val adapter = adapter(list)
        // The typed text is sent to the view model as the PIN for a new details request.
        root.findViewById<View>(R.id.share_pin_ok).setOnClickListener { viewModel.getShareDetails(pin = pin.text.toString()) }

        viewModel.titleLiveData.observe(viewLifecycleOwner) { requireActivity().title = it }
        viewModel.shareContentStateLiveData.observe(viewLifecycleOwner) {
            // The PIN field shows only while a PIN is required or the last one was wrong.
            pinLayout.visibility = if (it == ShareContentState.REQUIRE_PIN || it == ShareContentState.WRONG_PIN) View.VISIBLE else View.GONE
            // Each state picks one text: LOADED clears it, and any state not listed falls through
            // to the unknown-error text.
            state.text = when (it) {
                is ShareContentState.LOADING -> getString(R.string.cloud_loading_folder_content)
                is ShareContentState.LOADED -> ""
                ShareContentState.REQUIRE_PIN -> getString(R.string.cloud_share_pin_required)
                ShareContentState.WRONG_PIN -> getString(R.string.cloud_share_pin_wrong)
                ShareContentState.ERROR.EXPIRED_SHARE -> getString(R.string.cloud_share_expired)
                ShareContentState.ERROR.NOT_FOUND, ShareContentState.ERROR.NOT_FOUND_CONNECTED -> getString(R.string.cloud_share_not_found)
                ShareContentState.ERROR.CONNECTION_PROBLEM -> getString(R.string.alert_text_connection_unsuccessful)
                else -> getString(R.string.cloud_error_unknown)
            }
            // The list holds resources only in the loaded state; every other state empties it, so
            // an earlier folder does not stay visible during loading or errors.
            adapter.setList(if (it is ShareContentState.LOADED) it.resources else emptyList())
        }
        viewModel.shareInfoLiveData.observe(viewLifecycleOwner) {
            // The header shows only at the share's root folder.
            header.visibility = if (it.isShareRoot) View.VISIBLE else View.GONE
            // A negative value, such as -1, gives the no-expiry text, and any other value is
            // formatted as a date in the device's short date format.
            val expiry = if (it.expirationMillis < 0) getString(R.string.cloud_share_no_expiry)
            else getString(R.string.cloud_share_expires, DateFormat.getDateFormat(requireContext()).format(Date(it.expirationMillis)))
            // The expiry text fills the writable or read-only label, so the header states both at
            // once.
            header.text = getString(if (it.writable) R.string.cloud_share_writable else R.string.cloud_share_read_only, expiry)
        }
        viewModel.writableActionsVisibilityLiveData.observe(viewLifecycleOwner) {
            writable = it
            // Rebuilding the options menu makes onCreateOptionsMenu read the new flag.
            requireActivity().invalidateOptionsMenu()
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) { toast(ExceptionHelper.getMessage(it)) }
        viewModel.resourceNameErrorLiveData.observe(viewLifecycleOwner) { toast(R.string.cloud_name_not_valid) }
        // Only a confirmed answer trashes anything, and it uses the ids stored in toTrash when the
        // dialog was opened.
        viewModel.moveToTrashConfirmationDialogLiveData.observe(viewLifecycleOwner) { if (it.confirmed) viewModel.moveResourcesToTrash(toTrash) }
        viewModel.openResourceLiveData.observe(viewLifecycleOwner) {
            resourceOpener.handle(it, requireActivity(), resources.getDimensionPixelSize(R.dimen.cloud_file_thumb_size),
                MediaBrowserActivity.MediaLaunchSource.RESOURCES, childFragmentManager, root)
        }
        // The callback is bound to the view lifecycle, so it is removed along with its view and
        // each new view registers its own.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // When backPressed returns false, the activity finishes; when it returns true,
                // this callback does nothing more.
                if (!viewModel.backPressed()) requireActivity().finish()
            }
        })
        return root
    }

    private fun adapter(list: RecyclerView): ResourceAdapter {
        // Selection never applies here: no item counts as selected and selection mode stays off.
        val adapter = ResourceAdapter(requireActivity(), object : SelectionChecker<Resource> {
            override fun isSelected(item: Resource) = false
            override fun isInSelectionMode() = false
        })
        val onClick = object : AbstractResourceViewHolder.OnItemClickListener {
            override fun onItemClicked(position: Int, explorerItem: Resource, isSelectable: Boolean) {
                // Selectable rows open the action popup anchored at the row, or at the list when
                // no view holder exists for that position; other rows go to onResourceClick.
                if (isSelectable) showActions(list.findViewHolderForAdapterPosition(position)?.itemView ?: list, explorerItem)
                else viewModel.onResourceClick(explorerItem, null)
            }
        }
        adapter.viewHolderCreator = object : ViewHolderCreator<ResourceViewHolder>() {
            override fun getLayoutId() = R.layout.cloud_row_base_file_list
            override fun createHolder(view: View, glideRequestBuilderProvider: ListGlideRequestBuilderProvider) =
                ResourceViewHolder(view, glideRequestBuilderProvider, onClick)
        }
        adapter.setThumbnailRequestBuilderProvider(ListGlideRequestBuilderProvider(this, R.drawable.cloud_shape_list_gray_background,
            R.dimen.cloud_file_thumb_size, R.dimen.cloud_listitem_grid_radius, false))
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        return adapter
    }

    private fun showActions(anchor: View, resource: Resource) = PopupMenu(requireContext(), anchor).run {
        // Download is added only for items that are not containers, and rename and trash only
        // while the link is writable.
        if (!resource.isContainer) menu.add(0, R.id.action_download, 0, R.string.cloud_action_download)
        if (writable) {
            menu.add(0, R.id.action_rename, 0, R.string.cloud_rename)
            menu.add(0, R.id.action_move_to_trash, 0, R.string.cloud_action_move_to_trash)
        }
        setOnMenuItemClickListener {
            when (it.itemId) {
                // The single resource is wrapped in a set for the batch download call.
                R.id.action_download -> viewModel.downloadResources(setOf(resource))
                R.id.action_rename -> ResourceNameDialogFragment.newRenameInstance(requireContext(), resource, "EXTERNAL_SHARE_RENAME_TAG")
                    .show(childFragmentManager, "ResourceNameDialogFragment")
                else -> {
                    // Only the trash item reaches this branch; the id is stored before the dialog
                    // opens so the confirmation observer knows what to trash.
                    toTrash = listOf(resource.resourceId)
                    ConfirmationDialogFragment.newInstance("MOVE_TO_TRASH_CONFIRMATION_TAG", R.string.cloud_share_trash_confirmation)
                        .show(childFragmentManager, "ConfirmationDialogFragment")
                }
            }
            true
        }
        show()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // These items appear and disappear with the writable flag, because the menu is rebuilt
        // whenever invalidateOptionsMenu runs.
        if (writable) {
            menu.add(0, R.id.menu_new_folder, 0, R.string.cloud_new_folder)
            menu.add(0, R.id.menu_import_document, 0, R.string.cloud_import_document)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_new_folder -> ResourceNameDialogFragment.newCreateFolderInstance(requireContext(), "EXTERNAL_SHARE_CREATE_FOLDER_TAG")
                .show(childFragmentManager, "ResourceNameDialogFragment")
            // Accepts any MIME type and allows multiple selection; results come back to
            // onActivityResult under REQUEST_CODE_PICK_FILES.
            R.id.menu_import_document -> startActivityForResult(
                Intent(Intent.ACTION_GET_CONTENT).setType("*/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), REQUEST_CODE_PICK_FILES
            )
            else -> return super.onOptionsItemSelected(item)
        }
        // Reached only for the two handled items; other items return the superclass result above.
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks, other request codes and a missing result intent are all ignored.
        if (requestCode == REQUEST_CODE_PICK_FILES && resultCode == Activity.RESULT_OK && data != null) {
            val clip = data.clipData
            // Several picks arrive in clipData, so three files give three URIs; a single pick may
            // set only data, and when neither is present the list is empty.
            viewModel.uploadResources(if (clip != null) (0 until clip.itemCount).map { clip.getItemAt(it).uri } else listOfNotNull<Uri>(data.data))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The view model writes its state into the same bundle that it later receives in
        // initialize.
        viewModel.onSaveInstanceState(outState)
        // Copied into an ArrayList because that is the only list type the bundle method accepts.
        outState.putStringArrayList(STATE_TO_TRASH, ArrayList(toTrash))
    }

    private fun toast(text: Int) = Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()

    companion object {
        const val TAG = "ExternalShareFragment"
        private const val ARG_OWNER = "owner"
        private const val ARG_HASH = "hash"
        private const val REQUEST_CODE_PICK_FILES = 102
        private const val STATE_TO_TRASH = "to_trash"

        @JvmStatic
        fun newInstance(ownerId: String, shareHash: String) = ExternalShareFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_OWNER, ownerId)
                putString(ARG_HASH, shareHash)
            }
        }
    }
}
