/*
 * Shows one folder's mail list and keeps it current. onCreate settles the account and folder ids,
 * and onViewCreated wires the list, pull-to-refresh, app messages and a content observer. Every
 * change of the mail data or of the chosen folder ends in reload, which builds a Content through
 * load on the IO dispatcher. show then applies it on the main thread, but only if the view still
 * exists and the ids have not changed in the meantime. observeRefreshing ties the swipe spinner to
 * the folder's refreshing flag, and scrolling onto the last row calls loadMore for older mails.
 */
package com.meltarix.portal.ui.maillist.view

import android.content.Context
import android.database.ContentObserver
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.ads.AdController
import com.meltarix.portal.android.database.room.RoomMailProvider
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.mail.compose.ui.ComposeActivity
import com.meltarix.portal.android.mail.login.tracking.Source
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.commands.mail.LoadMoreMailsCommand
import com.meltarix.portal.database.orm.MailFolder
import com.meltarix.portal.event.stream.AppMessageLocation
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.helper.Interactions
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.maillist.databinding.MailListCategoriesHeaderContentBinding
import com.meltarix.portal.mail.maillist.databinding.MailListFragmentNewBinding
import com.meltarix.portal.ui.main.AccountIdProvider
import com.meltarix.portal.ui.main.ChildFragmentWithMenu
import com.meltarix.portal.ui.main.FeedbackProvider
import com.meltarix.portal.ui.main.FolderIdProvider
import com.meltarix.portal.ui.maillist.data.MailListMailItem
import de.web.mobile.android.mail.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The mails of one folder of one account, newest first, read from the app's database and read
 * again whenever the mails change. Without an account in its arguments it shows the last used
 * account (or the first one); without a folder, that account's default folder.
 */
open class MailListFragment : Fragment(), FolderIdProvider, AccountIdProvider, ChildFragmentWithMenu {

    /**
     * Every repository, preference store and tracker the fragment uses is reached through this
     * application component, taken once when the object is built.
     */
    private val component = ComponentProvider.getApplicationComponent()
    /**
     * Holds the sentinel -333 until onCreate resolves it. It keeps that value only when no account
     * is stored, which show turns into a sign-in offer and onResume retries.
     */
    private var accountId = ACCOUNT_ID_NONE
    /**
     * Holds the sentinel -300 until onCreate replaces it with the account's default folder.
     * observeRefreshing ignores it while it stays at zero or below.
     */
    private var folderId = FOLDER_ID_NONE
    /**
     * Non-null only between onCreateView and onDestroyView. reload, refresh and the spinner
     * coroutine check it so that nothing touches a destroyed view.
     */
    private var binding: MailListFragmentNewBinding? = null
    /**
     * Assigned in onViewCreated before the content observer is registered and before the first
     * reload, so show always finds it.
     */
    private lateinit var adapter: MailListAdapter
    private val clickExecutor by lazy { component.mailListClickExecutor }
    /**
     * Type of the folder last shown. show replaces the ad banner only when the type differs, and
     * onDestroyView resets it so a recreated view gets a banner again.
     */
    private var shownFolderType = FolderTypes.FOLDER_TYPE_UNDEFINED
    /**
     * Null until the first show. Until then the adapter's expire-days action does nothing.
     */
    private var shownFolder: MailFolder? = null
    /**
     * The collection that drives the spinner. It is replaced on each folder change so that only
     * the shown folder's state counts.
     */
    private var refreshingJob: Job? = null
    /**
     * True while a load-more command runs, so that the many scroll events at the end of the list
     * start only one command.
     */
    private var loadingMore = false

    /**
     * The handler runs onChange on the main thread, so reload can read the binding directly. Any
     * change below the registered uri leads to a full reload.
     */
    private val mailObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) = reload()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over the arguments, so a recreated fragment keeps the folder the user
        // switched to. With neither, the empty Bundle yields both sentinels.
        val args = savedInstanceState ?: arguments ?: Bundle()
        accountId = args.getLong(ACCOUNT_ID, ACCOUNT_ID_NONE)
        folderId = args.getLong(FOLDER_ID, FOLDER_ID_NONE)
        // Fallback order: the last used account unless it is the sentinel, then the first stored
        // account, else the sentinel stays. Example: lastUsedAccountId -333 and accounts with ids
        // 7 and 9 give 7.
        if (accountId == ACCOUNT_ID_NONE) {
            val preferences = component.preferences
            accountId = preferences.lastUsedAccountId.takeIf { it != ACCOUNT_ID_NONE }
                ?: preferences.accounts.firstOrNull()?.id ?: ACCOUNT_ID_NONE
        }
        if (folderId == FOLDER_ID_NONE) {
            // Uses the resolved account, even when that is still the sentinel.
            folderId = FolderHelper.getDefaultFolderId(accountId)
        }
    }

    /**
     * attachToRoot is false because the fragment manager adds the root itself. The binding is kept
     * for the lifetime of the view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MailListFragmentNewBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Row clicks go to openMail. The trailing lambda opens the expiry settings of the folder
        // last shown.
        adapter = MailListAdapter(component.mailTimeFormatter, ::openMail) {
            shownFolder?.let { Interactions.startFolderManagementForExpireDayChange(requireActivity(), it.accountId, it.id) }
        }
        val layoutManager = LinearLayoutManager(requireContext())
        binding!!.mailListView.layoutManager = layoutManager
        binding!!.mailListView.adapter = adapter
        binding!!.mailListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only scrolling down onto the last position asks for more. Example: with 50
                // items, last visible position 49 and dy 12, loadMore runs; scrolling up at the
                // same spot does nothing.
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() == adapter.itemCount - 1) loadMore()
            }
        })
        binding!!.swipeContainer.setOnRefreshListener(::refresh)
        // The message is only peeked first, so one meant for another location or account stays
        // unhandled for its own observer. A matching one is consumed and shown once as a toast.
        component.appMessageDispatcher.messages.observe(viewLifecycleOwner) { event ->
            event.peekContent().takeIf { it.location == AppMessageLocation.MAIL_LIST && it.accountId == accountId }
                ?.let { event.getContentIfNotHandled() }
                ?.let { Toast.makeText(requireContext(), it.text, Toast.LENGTH_LONG).show() }
        }
        // Starts the spinner observation for the resolved folder before the first load.
        observeRefreshing()
        val authority = RoomMailProvider.getAuthority(requireContext())
        // notifyForDescendants is true, so changes to any uri below the extended mail view reach
        // mailObserver. onDestroyView undoes the registration, which matches the view's lifetime.
        requireContext().contentResolver.registerContentObserver(
            RoomMailProvider.getMailExtendedViewUri(authority), true, mailObserver
        )
        // First load. Later loads come from the observer, a folder switch or onResume.
        reload()
    }

    /** The mail-list pixel; a user who signed in from the empty mail tab now sees the new account. */
    override fun onResume() {
        super.onResume()
        component.mailModuleTracker.onResumeMailList()
        // Runs on every resume, so the folder's last visit date follows each return to the list.
        component.folderLastVisitDateUpdater.updateLastVisitDate(folderId)
        // Only when no account was known at creation and one exists now. The fragment then
        // switches to the last used account and its default folder, which restarts the spinner and
        // reloads.
        if (accountId == ACCOUNT_ID_NONE && component.preferences.accounts.isNotEmpty()) {
            onAccountFolderSelected(component.preferences.lastUsedAccountId, FolderHelper.getDefaultFolderId(component.preferences.lastUsedAccountId))
        }
    }

    override fun onDestroyView() {
        // The observer is removed before the binding is cleared. A change arriving afterwards
        // finds no observer, and any reload exits early.
        requireContext().contentResolver.unregisterContentObserver(mailObserver)
        binding = null
        shownFolderType = FolderTypes.FOLDER_TYPE_UNDEFINED
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onCreate reads these before the arguments, so the shown folder survives recreation.
        outState.putLong(ACCOUNT_ID, accountId)
        outState.putLong(FOLDER_ID, folderId)
    }

    /** Shows another folder of the same account. */
    fun onFolderSelected(folderId: Long) {
        // The new id is set before observeRefreshing and reload read it. A load for the old folder
        // still running is dropped by the id check in reload.
        this.folderId = folderId
        observeRefreshing()
        reload()
    }

    /** Shows a folder of another account. */
    fun onAccountFolderSelected(accountId: Long, folderId: Long) {
        // Both ids change before either is read, so no load pairs the new account with the old
        // folder.
        this.accountId = accountId
        this.folderId = folderId
        observeRefreshing()
        reload()
    }

    /** The options menu writes a new mail, from the shown account, or gives feedback. */
    override fun inflateOptionsMenu(menu: Menu, inflater: MenuInflater) = inflater.inflate(R.menu.mail_list_options, menu)

    /**
     * The menu needs no per-show changes.
     */
    override fun prepareOptionsMenu(menu: Menu) = Unit

    /**
     * True for the two handled items, so dispatch stops there. Feedback goes to the parent
     * fragment only when it is a FeedbackProvider.
     */
    override fun optionItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.mailListCompose -> true.also { startActivity(ComposeActivity.createIntent(requireContext(), accountId)) }
        R.id.action_give_feedback -> true.also { (parentFragment as? FeedbackProvider)?.onGiveFeedback() }
        else -> false
    }

    override fun getCurrentFolderId(): Long = folderId

    override fun getCurrentAccountId(): Long = accountId

    /** Pull to refresh: the folder's refresher syncs it, or tells that the device is offline. */
    private fun refresh() {
        component.mailModuleTracker.onPullToRefresh()
        val refresher = component.mailRefresherProvider.getRefresher(accountId, folderId, shownFolderType, false, true)
        viewLifecycleOwner.lifecycleScope.launch {
            // The refresh call blocks, so it runs on the IO dispatcher. Its result tells whether a
            // sync is now running.
            val refreshing = withContext(Dispatchers.IO) { refresher.refresh() }
            // If no sync started, or for the unified inbox, the spinner stops right away.
            // Otherwise the folder's refreshing flag, watched by observeRefreshing, clears it
            // later.
            if (!refreshing || folderId == FolderTypes.UNIFIED_INBOX_FOLDER_ID) {
                binding?.swipeContainer?.isRefreshing = false
            }
        }
    }

    /** The spinner follows the folder's refreshing state, whoever started the refresh. */
    private fun observeRefreshing() {
        // Ends the previous folder's collection before anything else, even when the new id turns
        // out invalid.
        refreshingJob?.cancel()
        // Ids of zero or below, such as the sentinel -300, have no folder row to watch, so the
        // spinner is left as it is.
        val shownFolderId = folderId.takeIf { it > 0 } ?: return
        refreshingJob = viewLifecycleOwner.lifecycleScope.launch {
            // A null folder counts as not refreshing, so a vanished folder cannot leave the
            // spinner turning.
            component.folderRepository.getFolderUpdate(shownFolderId).collect { folder: FolderEntity? ->
                binding?.swipeContainer?.isRefreshing = folder?.isRefreshing == true
            }
        }
    }

    /** The end of the list was reached: older mails of the folder (or the unified inbox) are loaded. */
    private fun loadMore() {
        // Skips while a load is running and while no account exists.
        if (loadingMore || accountId == ACCOUNT_ID_NONE) {
            return
        }
        // Set before the coroutine starts, so a second scroll event in the same frame already sees
        // it.
        loadingMore = true
        val command = LoadMoreMailsCommand(component.mailSyncer, accountId, component.preferences, component.folderRepository, folderId)
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // The command blocks, so it runs off the main thread. New mails arrive through the
                // content observer, not through this call.
                withContext(Dispatchers.IO) { command.doCommand() }
            } finally {
                // The finally clause also clears the flag on failure or when the view's scope is
                // cancelled, so a later scroll can try again.
                loadingMore = false
            }
        }
    }

    private fun reload() {
        // Without a view there is nothing to show. onViewCreated loads again once the view exists.
        if (binding == null) {
            return
        }
        // The ids are copied so that the load and the later check both use the values at call
        // time.
        val shownAccountId = accountId
        val shownFolderId = folderId
        component.mailModuleTracker.onReload(shownAccountId, shownFolderId)
        // The context is taken here on the main thread because the background load needs it.
        val context = requireContext()
        viewLifecycleOwner.lifecycleScope.launch {
            val content = withContext(Dispatchers.IO) { load(context, shownAccountId, shownFolderId) }
            // A result that is no longer current is dropped. Example: a reload for folder 5 is
            // running when the user switches to folder 8; folderId is now 8, so folder 5's content
            // is discarded and the switch's own reload shows folder 8.
            if (binding != null && shownAccountId == accountId && shownFolderId == folderId) {
                show(content)
            }
        }
    }

    /**
     * Everything show needs, built in one background pass so that the list, empty view and header
     * change together.
     */
    private class Content(
        val mails: List<MailListMailItem>,
        val folder: MailFolder?,
        val expireDaysText: String?,
        val categoriesUnreadCount: Int?
    )

    private fun load(context: Context, accountId: Long, folderId: Long): Content {
        val folder = component.folderRepository.getMailFolder(folderId)
        /**
         * Every mail of the folder in the account, as list items. The flags and filters passed
         * here are fixed.
         */
        val mails = component.mailProviderClient.getAllMailsAsListItem(
            folderId, accountId, false, false, false, null, emptySet(), -1
        )
        /**
         * The label is built only for a positive expiry. Zero or less gives null and no expiry
         * line.
         */
        val expireDaysText = folder?.takeIf { it.expireDays > 0 }?.let {
            FolderHelper.getDisplayableFolderExpireDaysLabel(context, folderName(context, it), it.expireDays)
        }
        // The general folder heads the smart-inbox categories, with their unread count.
        val categoriesUnreadCount = folder?.takeIf { it.type == FolderTypes.FOLDER_TYPE_GENERAL }?.let {
            // Adds the unread counts of the account's three category folders, counting a missing
            // folder as 0. Example: 3, a missing folder and 2 give 5.
            CATEGORIES.sumOf { type -> component.folderRepository.getMailFolder(it.accountUid, type)?.unreadCount ?: 0 }
        }
        return Content(mails, folder, expireDaysText, categoriesUnreadCount)
    }

    private fun folderName(context: Context, folder: MailFolder): String {
        // Without a stored account, the folder's raw name is used.
        val account = component.preferences.getAccount(folder.accountId)
        return if (account == null) folder.name else FolderHelper.getDisplayableFolderName(folder.name, account, context)
    }

    private fun show(content: Content) {
        // reload calls show only while the binding exists, on the main thread, so the assertion
        // holds.
        val binding = binding!!
        val folder = content.folder
        // Rows name their folder when the list mixes folders: for the unified inbox id or a
        // virtual folder type.
        val showFolderNames = folderId == FolderTypes.UNIFIED_INBOX_FOLDER_ID ||
            (folder != null && FolderTypes.isVirtualFolderType(folder.type))
        adapter.submit(content.mails, content.expireDaysText, showFolderNames)
        val empty = content.mails.isEmpty()
        binding.mailListView.visibility = if (empty) View.GONE else View.VISIBLE
        binding.mailListEmptyView.visibility = if (empty) View.VISIBLE else View.GONE
        // With no account at all, the empty view offers sign-in. Otherwise it names the folder (an
        // empty text when none was found) together with its expiry label.
        if (empty && accountId == ACCOUNT_ID_NONE) {
            binding.mailListEmptyView.showSignIn {
                Interactions.startCreateNewAccount(requireActivity(), Source.APP_START, null)
            }
        } else if (empty) {
            binding.mailListEmptyView.showFolder(folder?.let { folderName(requireContext(), it) }.orEmpty(), content.expireDaysText)
        }
        // A missing folder row counts as the unified inbox for the ad placement and for clicks.
        val folderType = folder?.type ?: FolderTypes.FOLDER_TYPE_UNIFIED_INBOX
        if (folderType != shownFolderType) {
            AdController.showBanner(binding.root.findViewById(R.id.mail_list_ad_container), FolderHelper.getAdPlacementForFolder(folderType))
        }
        shownFolderType = folderType
        shownFolder = folder
        showCategoriesHeader(content.categoriesUnreadCount)
    }

    private fun showCategoriesHeader(unreadCount: Int?) {
        val binding = binding!!
        // The header is rebuilt on every show, so no earlier header view stays behind.
        binding.categoriesHeaderLayout.removeAllViews()
        val visibility = if (unreadCount == null) View.GONE else View.VISIBLE
        binding.categoriesHeaderLayout.visibility = visibility
        binding.shadowBelowCategoriesHeader.visibility = visibility
        if (unreadCount != null) {
            val header = MailListCategoriesHeaderContentBinding.inflate(layoutInflater, binding.categoriesHeaderLayout)
            header.categoriesLabel.setText(R.string.mail_list_categories_label)
            header.expandingIndicatorWithNewMails.text = unreadCount.toString()
            // A positive count shows the number indicator, while zero shows the plain one.
            // Example: 5 shows "5", 0 shows the indicator without new mails.
            header.expandingIndicatorWithNewMails.visibility = if (unreadCount > 0) View.VISIBLE else View.GONE
            header.expandingIndicatorWithoutNewMails.visibility = if (unreadCount > 0) View.GONE else View.VISIBLE
        }
    }

    /**
     * The click handler gets the type of the folder last shown, which stays undefined before the
     * first show.
     */
    private fun openMail(mail: MailListMailItem) =
        clickExecutor.openItem(mail, requireActivity(), emptySet(), view, shownFolderType)

    companion object {
        // Used both as argument keys and as saved-state keys.
        const val ACCOUNT_ID = "MailListFragment.AccountId"
        const val FOLDER_ID = "MailListFragment.FolderId"
        // These negative values mean "not set". observeRefreshing also treats any folder id of
        // zero or below as no folder.
        private const val ACCOUNT_ID_NONE = -333L
        private const val FOLDER_ID_NONE = -300L
        // The smart-inbox category folders whose unread counts load sums for the general folder.
        private val CATEGORIES = listOf(
            FolderTypes.FOLDER_TYPE_NEWSLETTER,
            FolderTypes.FOLDER_TYPE_SOCIAL_MEDIA,
            FolderTypes.FOLDER_TYPE_ORDERS
        )

        @JvmStatic
        fun newInstance(args: Bundle) = MailListFragment().apply { arguments = args }
    }
}
