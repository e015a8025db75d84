/*
 * Shows one level of an account's folders in a RecyclerView that the view model's folder LiveData
 * fills. Tapping a row goes down into it, and Back or Up climbs a level until the view model
 * reports nothing above. Progress, toasts and the expire-days dialog come from Event LiveData
 * through onEvent, so each action runs only when getContentIfNotHandled hands over content. Row
 * menus and name dialogs call back into the view model. A drag reorders the adapter's own list and
 * saves the whole order when the row is released. The intent extras are read only on first
 * creation, because the view model is kept across recreation.
 */
package com.meltarix.portal.ui.foldermanagement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementAction
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementFolderItem
import com.meltarix.portal.ui.foldermanagement.viewmodel.FolderManagementViewModel
import com.meltarix.portal.ui.utils.FolderListPersister
import com.meltarix.portal.util.viewmodel.Event
import de.web.mobile.android.mail.R

/**
 * The folder management of one account: a level of its folders, with sync switches and the actions
 * each folder type allows (subfolders, rename, delete, when mails are deleted), a new folder on the
 * level shown, alphabetic order, and the order dragged by hand. With [EDIT_FOLDER_ID] it opens on the
 * expire-days choice of that folder.
 */
class FolderManagementActivity : AppCompatActivity(), ExpireTimeSelected {

    /**
     * Assigned in onCreate before any observer or listener is registered; every callback below
     * relies on it.
     */
    private lateinit var viewModel: FolderManagementViewModel
    /**
     * Created with the activity; DragCallback edits its folders list directly.
     */
    private val adapter = FolderAdapter()
    /**
     * Stays null until onCreateOptionsMenu runs, so the sorting observer may fire before there is
     * an item to check.
     */
    private var sortingMenuItem: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_folder_management)
        setSupportActionBar(findViewById<Toolbar>(R.id.folder_management_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Factory builds the view model; the provider hands back the same instance after
        // recreation, so state such as the current level survives.
        viewModel = ViewModelProvider(this, Factory)[FolderManagementViewModel::class.java]
        val list = findViewById<RecyclerView>(R.id.folder_management_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        ItemTouchHelper(DragCallback()).attachToRecyclerView(list)

        // The pair is the shown level and its folders. A level with an empty name, such as
        // ROOT_FOLDER, gets the generic title.
        viewModel.folderLiveData.observe(this) { (folder, folders) ->
            title = folder.name.ifEmpty { getString(R.string.folder_management_title) }
            adapter.submit(folders)
        }
        val progress = findViewById<TextView>(R.id.folder_management_progress)
        viewModel.showProgressLiveData.onEvent { text ->
            progress.setText(text)
            progress.visibility = View.VISIBLE
        }
        viewModel.hideProgressLiveData.onEvent { progress.visibility = View.GONE }
        // Messages are string resource ids, since toast takes an Int.
        viewModel.errorMessageLiveData.onEvent(::toast)
        viewModel.successMessageLiveData.onEvent(::toast)
        viewModel.alphabeticSortingLiveData.observe(this) { sortingMenuItem?.isChecked = it }
        viewModel.openExpireDaysBottomSheetEvent.onEvent(::openExpireDays)

        // After recreation the kept view model already has the account and level, so these calls
        // are not repeated.
        if (savedInstanceState == null) {
            // Without the extra the account id is -1L.
            viewModel.accountId = intent.getLongExtra(ACCOUNT_ID, -1L)
            viewModel.observeRootFoldersPlusFavoritesFlow()
            // A missing extra gives -1L, which takeIf drops; any id of 0 or more makes the view
            // model load that folder's parent.
            intent.getLongExtra(EDIT_FOLDER_ID, -1L).takeIf { it >= 0 }?.let { viewModel.loadParentFolder(it) }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.folder_management, menu)
        // The sorting observer may already have fired with no item to update, so the check is
        // taken from the current value here; null counts as unchecked.
        sortingMenuItem = menu.findItem(R.id.action_alphabetic_sorting).apply {
            isChecked = viewModel.alphabeticSortingLiveData.value == true
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_create_folder -> {
            // Starts from an empty name; askName drops blank input, so nothing is created.
            askName("") { viewModel.createFolder(it) }
            true
        }
        R.id.action_alphabetic_sorting -> {
            // The item's check is not toggled here; the observer on alphabeticSortingLiveData sets
            // it once the view model publishes the new value.
            viewModel.setAlphabeticSorting(!item.isChecked)
            true
        }
        android.R.id.home -> {
            // Up goes through the same back logic, so it climbs one level instead of closing the
            // screen.
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Default back handling, which closes the screen, runs only when the view model returns
        // false.
        if (!viewModel.goToParentFolder()) {
            super.onBackPressed()
        }
    }

    /**
     * Called by the expire-days dialog with the chosen days for the folder it was opened for.
     */
    override fun selectedExpireTimeForFolder(days: Int, folderId: Long) = viewModel.changeExpireTime(days, folderId)

    /**
     * Reached from a row's menu and from the view model's open event.
     */
    private fun openExpireDays(folder: FolderManagementFolderItem) {
        ChangeFolderExpireTimeDialogFragment.newInstance(folder.id, folder.name, folder.expireDays)
            .show(supportFragmentManager, ChangeFolderExpireTimeDialogFragment.TAG)
    }

    private fun showActions(anchor: View, folder: FolderManagementFolderItem) {
        val popup = PopupMenu(this, anchor)
        popup.inflate(R.menu.folder_management_item)
        // Each entry is shown only if the folder's type offers that action.
        popup.menu.findItem(R.id.action_rename_folder).isVisible = FolderManagementAction.RENAME in folder.availableActions
        popup.menu.findItem(R.id.action_delete_folder).isVisible = FolderManagementAction.DELETE in folder.availableActions
        popup.menu.findItem(R.id.action_change_expire_days).isVisible =
            FolderManagementAction.CHANGE_EXPIRE_DAYS in folder.availableActions
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_rename_folder -> askName(folder.name) { viewModel.renameFolder(folder.id, it) }
                R.id.action_delete_folder -> AlertDialog.Builder(this)
                    .setMessage(getString(R.string.folder_management_delete_confirm, folder.name))
                    .setPositiveButton(R.string.folder_management_delete) { _, _ -> viewModel.deleteFolder(folder.id) }
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
                else -> openExpireDays(folder)
            }
            // Every click counts as handled.
            true
        }
        popup.show()
    }

    /**
     * Shared by create and rename. The name is trimmed, so "  Work " arrives as "Work", and
     * whitespace-only input never reaches onName.
     */
    private fun askName(name: String, onName: (String) -> Unit) {
        val input = EditText(this).apply {
            id = android.R.id.edit
            setHint(R.string.folder_management_folder_name_hint)
            setText(name)
        }
        AlertDialog.Builder(this)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                input.text.toString().trim().takeIf { it.isNotEmpty() }?.let(onName)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * Bound to this activity's lifecycle; null events are ignored.
     */
    private fun <T> LiveData<Event<T>>.onEvent(action: (T) -> Unit) =
        observe(this@FolderManagementActivity) { it?.getContentIfNotHandled()?.let(action) }

    private fun toast(text: Int) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

    /**
     * Inner, so that rows reach viewModel and showActions.
     */
    private inner class FolderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        // Public, so that DragCallback can reorder it in place.
        val folders = mutableListOf<FolderManagementFolderItem>()

        // Replaces the whole list and rebinds every row.
        fun submit(items: List<FolderManagementFolderItem>) {
            folders.clear()
            folders.addAll(items)
            notifyDataSetChanged()
        }

        override fun getItemCount() = folders.size

        // The holder has no fields; views are looked up on each bind.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.folder_management_item, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val folder = folders[position]
            val row = holder.itemView
            row.findViewById<ImageView>(R.id.folder_icon).setImageResource(folder.iconRes)
            row.findViewById<TextView>(R.id.folder_name).text = folder.name
            row.findViewById<SwitchCompat>(R.id.folder_sync_switch).apply {
                // Clears the old listener first, so setting isChecked on a recycled row does not
                // send the previous folder's switch change to the view model.
                setOnCheckedChangeListener(null)
                isChecked = folder.isSyncEnabled
                visibility = visibleIf(FolderManagementAction.CHANGE_SYNC in folder.availableActions)
                // The listener captures this bind's folder.
                setOnCheckedChangeListener { _, checked -> viewModel.updateFolderSyncState(folder, checked) }
            }
            row.findViewById<View>(R.id.folder_overflow).apply {
                visibility = visibleIf(FolderManagementAction.HAS_OVERFLOW_MENU in folder.availableActions)
                setOnClickListener { showActions(it, folder) }
            }
            // A tap always asks the view model for the folder's subfolders.
            row.setOnClickListener { viewModel.loadSubFolders(folder) }
        }

        private fun visibleIf(visible: Boolean) = if (visible) View.VISIBLE else View.GONE
    }

    /** A long press drags a folder to another place of its level, unless the order is alphabetic. */
    private inner class DragCallback : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
        /**
         * Read when a long press starts, so turning alphabetic order on blocks dragging at once.
         */
        override fun isLongPressDragEnabled() = viewModel.alphabeticSortingLiveData.value != true

        override fun onMove(recyclerView: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
            // Moves the element: for [A, B, C] from 0 to 1, removeAt(0) gives A and [B, C], and
            // add(1, A) gives [B, A, C].
            adapter.folders.add(to.bindingAdapterPosition, adapter.folders.removeAt(from.bindingAdapterPosition))
            // Only animates the step; nothing is saved until the row is released.
            adapter.notifyItemMoved(from.bindingAdapterPosition, to.bindingAdapterPosition)
            return true
        }

        /**
         * The swipe flags are 0, so rows are never swiped.
         */
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

        /**
         * Runs when the dragged row is let go. The whole order is saved once, as a copy made by
         * toList.
         */
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            viewModel.saveFolderPositions(adapter.folders.toList())
        }
    }

    /**
     * Builds a FolderManagementViewModel for any requested class, hence the unchecked cast.
     */
    private object Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val component = ComponentProvider.getApplicationComponent()
            return FolderManagementViewModel(
                FolderManagementRepo(component.folderRepository), FolderListPersister(component.folderRepository),
                component.preferences, component.mailModuleTracker
            ) as T
        }
    }

    companion object {
        /**
         * Intent extra keys read in onCreate.
         */
        const val ACCOUNT_ID = "FolderManagementActivity.accountId"
        const val EDIT_FOLDER_ID = "FolderManagementActivity.editFolderId"
    }
}
