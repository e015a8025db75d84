/*
 * Shows the mail tab's drawer from the view model's folder and category LiveData and from the
 * account list that the repo loads on each refresh. The selected account and folder are kept both
 * in this fragment and in the view model: updateFolder and updateAccountAndFolder set the fields,
 * and refresh then writes them into the model and reloads everything. A tap on an account or
 * folder goes to the host activity's current main fragment through its listener interfaces, and
 * the drawer then closes. When the drawer opens, its selection is brought in line with that main
 * fragment's account and folder.
 */
package com.meltarix.portal.navigationDrawer.ui

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleFragmentApi
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.manager.UpsellingConfigBlock
import com.meltarix.portal.navigationDrawer.classic.NavigationDrawerClassicViewModel
import com.meltarix.portal.navigationDrawer.repo.NavigationDrawerRepo
import com.meltarix.portal.ui.foldermanagement.FolderManagementActivity
import com.meltarix.portal.ui.main.AccountIdProvider
import com.meltarix.portal.ui.main.FolderIdProvider
import com.meltarix.portal.ui.main.FolderSelectedListenerProvider
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import de.web.mobile.android.mail.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The navigation drawer of the mail tab: the accounts, the smart-inbox categories and the folders of
 * the account shown. A choice is handed to the host's current main fragment, which opens it.
 */
class NavigationDrawerFragment : Fragment() {
    /**
     * These start values are only handed to the factory as default arguments; onCreate overwrites
     * both fields with what the view model holds.
     */
    var selectedAccountId = -333L
        private set
    var selectedFolderId = -300L
        private set
    /**
     * Null until onCreate; refresh and showFolderActions return early while it is null.
     */
    private var viewModel: NavigationDrawerClassicViewModel? = null
    private val component get() = ComponentProvider.getApplicationComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // AbstractSavedStateViewModelFactory uses these arguments only as defaults when there is
        // no saved state to restore.
        val args = bundleOf(ACCOUNT_ID_KEY to selectedAccountId, FOLDER_ID_KEY to selectedFolderId)
        val model = ViewModelProvider(this, ViewModelFactory(this, args))[NavigationDrawerClassicViewModel::class.java]
        // Read back from the model so that a restored selection replaces the start values.
        selectedAccountId = model.accountId
        selectedFolderId = model.selectedFolderId
        viewModel = model
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_navigation_drawer, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreate runs before onViewCreated, so the model is set here.
        val model = viewModel!!
        // Each emission rebuilds all folder rows from scratch through fill.
        model.normalFolderListLiveData.observe(viewLifecycleOwner) { folders ->
            fill(view.findViewById(R.id.drawer_folders), folders) { row, folder ->
                bind(row, folder.displayedName, FolderHelper.getFolderIconRes(folder.folderType), folder.isSelected)
                // Folder rows pass their own account uuid, because the unified inbox list holds
                // folders of several accounts.
                row.setOnClickListener { openFolder(folder.accountUuid, folder.folderId, folder.folderType) }
            }
        }
        model.smartInboxFolderListLiveData.observe(viewLifecycleOwner) { categories ->
            view.findViewById<View>(R.id.smartInboxTeaserTextView).visibility = visibleIf(model.isTeaserVisible)
            // The header is hidden when the account has no categories, but it stays visible while
            // the rows are collapsed, so a tap on it can expand them again.
            view.findViewById<View>(R.id.drawer_categories_header).visibility = visibleIf(categories.isNotEmpty())
            val rows = view.findViewById<LinearLayout>(R.id.drawer_categories)
            rows.visibility = visibleIf(!model.isSmartInboxFoldersCollapsed)
            fill(rows, categories) { row, category ->
                bind(row, getString(categoryName(category.folderType)), R.drawable.ic_mail_navigationdrawer_folder_generic, category.isSelected)
                // Categories pass no uuid, so openFolder falls back to the selected account.
                row.setOnClickListener { openFolder(null, category.folderId, category.folderType) }
            }
        }
        view.findViewById<View>(R.id.drawer_categories_header).setOnClickListener { model.switchCollapseVirtualFolders() }
        view.findViewById<View>(R.id.drawer_see_all_folders).setOnClickListener {
            // The label depends on showAllFolders, so the actions are redrawn right after the
            // switch.
            model.switchSeeAllFolders()
            showFolderActions(view)
        }
        view.findViewById<View>(R.id.drawer_folder_management).setOnClickListener {
            startActivity(Intent(requireContext(), FolderManagementActivity::class.java)
                .putExtra(FolderManagementActivity.ACCOUNT_ID, model.accountId))
        }
        // If the activity has no drawer_layout, no listener is added and the drawer never follows
        // the mail list.
        requireActivity().findViewById<DrawerLayout>(R.id.drawer_layout)?.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) = followMailList()
        })
        showFolderActions(view)
        loadAccounts()
    }

    /**
     * Keeps the selected account and changes only the folder.
     */
    fun updateFolder(folderId: Long) {
        selectedFolderId = folderId
        refresh()
    }

    fun updateAccountAndFolder(accountId: Long, folderId: Long) {
        selectedAccountId = accountId
        selectedFolderId = folderId
        refresh()
    }

    /**
     * Writes the account into the model before the folder, then reloads the model's lists, the
     * folder actions and the account list; before onCreate it does nothing.
     */
    private fun refresh() {
        val model = viewModel ?: return
        model.updateAfterAccountChange(selectedAccountId)
        model.selectedFolderId = selectedFolderId
        model.refreshAllNavigationDrawerData()
        view?.let { showFolderActions(it) }
        loadAccounts()
    }

    /** On opening, the drawer shows the account and folder of the mail list and asks the server for new folders. */
    private fun followMailList() {
        val mainFragment = (activity as? HostActivityApi)?.getCurrentMainFragment()
        // Without an account from the main fragment the drawer keeps its state; a missing folder
        // id keeps the current folder. Example: the main fragment shows account 5, folder 12, and
        // the drawer has 5 and 7, so updateAccountAndFolder(5, 12) runs.
        val accountId = (mainFragment as? AccountIdProvider)?.getCurrentAccountId() ?: return
        val folderId = (mainFragment as? FolderIdProvider)?.getCurrentFolderId() ?: selectedFolderId
        if (accountId != selectedAccountId || folderId != selectedFolderId) {
            updateAccountAndFolder(accountId, folderId)
        }
        // Folder data is requested only for positive account ids, so the unified inbox's -100 is
        // skipped.
        if (accountId > 0) {
            viewModel?.updateFoldersData()
        }
    }

    private fun showFolderActions(view: View) {
        val model = viewModel ?: return
        val actions = visibleIf(model.shouldShowFolderActions())
        view.findViewById<View>(R.id.drawer_folder_management).visibility = actions
        view.findViewById<TextView>(R.id.drawer_see_all_folders).apply {
            visibility = actions
            setText(if (model.showAllFolders) R.string.drawer_show_less_folders else R.string.drawer_show_all_folders)
        }
    }

    private fun loadAccounts() {
        // Returns when there is no view; the launch is tied to the view's lifecycle, so the load
        // is cancelled when the view is destroyed.
        val rows = view?.findViewById<LinearLayout>(R.id.drawer_accounts) ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            // getAccounts switches to its background dispatcher itself, so this coroutine can
            // start on the main thread.
            val accounts = component.drawerAccountListRepo.getAccounts()
            fill(rows, accounts) { row, account ->
                val name = if (account.unreadCount > 0) "${account.name} (${account.unreadCount})" else account.name
                bind(row, name, R.drawable.ic_mail_navigationdrawer_folder_inbox, account.accountId == selectedAccountId)
                row.setOnClickListener {
                    // The unified inbox entry has no uuid, so the listener receives null for it.
                    mainFragment<ModuleFragmentApi>()?.accountEventListener?.onAccountSelected(account.uuid?.let { HostAccount(it) })
                    closeDrawer()
                }
            }
        }
    }

    private fun openFolder(accountUuid: String?, folderId: Long, folderType: Int) {
        // Uses the id of the account the uuid names; with no uuid or an unknown uuid, it uses the
        // selected account.
        val accountId = accountUuid?.let { component.preferences.getAccount(it)?.id } ?: selectedAccountId
        mainFragment<FolderSelectedListenerProvider>()?.folderSelectedListener?.onFolderSelected(accountId, folderId, folderType)
        closeDrawer()
    }

    /**
     * Returns null when there is no host activity, no current main fragment, or a fragment that is
     * not a T.
     */
    private inline fun <reified T> mainFragment(): T? = (activity as? HostActivityApi)?.getCurrentMainFragment() as? T

    private fun closeDrawer() {
        activity?.findViewById<DrawerLayout>(R.id.drawer_layout)?.closeDrawer(GravityCompat.START)
    }

    /**
     * Removes every existing row first, so each call shows exactly the given items in their order.
     */
    private fun <T> fill(rows: LinearLayout, items: List<T>, bindRow: (TextView, T) -> Unit) {
        rows.removeAllViews()
        items.forEach { item ->
            val row = layoutInflater.inflate(R.layout.navigation_drawer_row, rows, false) as TextView
            bindRow(row, item)
            rows.addView(row)
        }
    }

    private fun bind(row: TextView, text: String, iconRes: Int, selected: Boolean) {
        row.text = text
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
        // The selected row is marked both as activated for the row's background and in bold text.
        row.isActivated = selected
        row.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
    }

    private fun visibleIf(visible: Boolean) = if (visible) View.VISIBLE else View.GONE

    /**
     * Any type other than newsletter, orders or social media is labelled as general.
     */
    private fun categoryName(folderType: Int) = when (folderType) {
        FolderTypes.FOLDER_TYPE_NEWSLETTER -> R.string.drawer_category_newsletter
        FolderTypes.FOLDER_TYPE_ORDERS -> R.string.drawer_category_orders
        FolderTypes.FOLDER_TYPE_SOCIAL_MEDIA -> R.string.drawer_category_social_media
        else -> R.string.drawer_category_general
    }

    /** Builds the view model with the saved state that holds the drawer's account and folder. */
    private class ViewModelFactory(fragment: Fragment, args: Bundle) : AbstractSavedStateViewModelFactory(fragment, args) {
        /**
         * create ignores modelClass and always builds NavigationDrawerClassicViewModel, hence the
         * unchecked cast.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            val component = ComponentProvider.getApplicationComponent()
            val context = component.applicationContext
            return NavigationDrawerClassicViewModel(
                handle, SmartInboxPermissionStore(context), Dispatchers.IO,
                NavigationDrawerRepo(component.folderRepository, component.preferences), component.featureManager,
                UpsellingConfigBlock(context), component.preferences, PreferenceManager.getDefaultSharedPreferences(context),
                component.persistentCommandEnqueuer
            ) as T
        }
    }

    companion object {
        const val TAG = "NavigationDrawerFragment"
        /**
         * Keys under which the factory's default arguments hold the account and the folder.
         */
        private const val ACCOUNT_ID_KEY = "NavigationDrawerFragment.AccountId"
        private const val FOLDER_ID_KEY = "NavigationDrawerFragment.FolderId"
    }
}
