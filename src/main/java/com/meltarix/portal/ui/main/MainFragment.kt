/*
 * Hosts the mail module's child screens in one container and keeps that container, the navigation
 * drawer and the toolbar in step with the selected account and folder. The fragment injects its
 * dependencies in onCreate and then subscribes to three view model streams: account changes,
 * folder requests and feedback eligibility. Each stream ends in a change to the child back stack
 * or in a dialog. The current account and folder ids are always read back from whichever child
 * sits in the container, so every getter reflects the last committed transaction. Menu, back,
 * activity-result and tab events are passed on to that same child.
 */
package com.meltarix.portal.ui.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountUiEvents
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleActionBarDrawerToggle
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleFragmentApi
import com.meltarix.portal.android.mail.feedbackdialog.domain.FeedbackDialogConfig
import com.meltarix.portal.android.mail.feedbackdialog.ui.FeedbackBottomSheetDialog
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.debug.AppSettingsModule
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.maillist.view.MailListFragmentNew
import com.meltarix.portal.modules.MailIntentResolver
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment
import com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.folder.FolderSelectedListener
import com.meltarix.portal.ui.maillist.MainFragmentDrawerToggle
import com.meltarix.portal.ui.maillist.view.MailListFragment
import de.web.mobile.android.mail.R
import timber.log.Timber
import javax.inject.Inject

/**
 * The account and folder listeners exposed to the host are the view model itself, so they are
 * usable only after onCreate has run setupViewModel.
 */
class MainFragment : Fragment(), ModuleFragmentApi, FolderIdProvider, AccountIdProvider, FolderSelectedListenerProvider, FeedbackProvider {
    @Inject
    internal lateinit var tracker: MailModuleTracker
    private lateinit var viewModel: MainFragmentViewModel
    @Inject
    lateinit var mainFragmentViewModelFactory: MainFragmentViewModelFactory
    @Inject
    lateinit var mailIntentResolver: MailIntentResolver
    @Inject
    lateinit var preferences: Preferences
    /**
     * Assigned in onViewCreated, so padding callbacks that arrive before the view exists would hit
     * an uninitialized property.
     */
    private lateinit var fragmentContainer: FrameLayout
    /**
     * Assigned only when the attaching context implements HostActivityApi, and onResume,
     * onTabSelected and onDestroy read it, so a host that implements it is a precondition.
     */
    private lateinit var hostActivityApi: HostActivityApi
    /**
     * Built lazily by getActionBarDrawerToggle and then reused. While it is null, the setAccountId
     * calls made during navigation are skipped.
     */
    private var mainFragmentDrawerToggle: MainFragmentDrawerToggle? = null

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle): MainFragment {
            // The bundle becomes the default input of addInitialFragmentIfNeeded through
            // requireArguments, so it should carry the ACCOUNT_ID and FOLDER_ID keys. Otherwise
            // the fallback ids are used.
            val fragment = MainFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun setupViewModel() {
        // The provider is scoped to this fragment, so the same view model survives configuration
        // changes. The injected factory must already be set.
        viewModel = ViewModelProvider(this, mainFragmentViewModelFactory).get(MainFragmentViewModel::class.java)

        // Observers are tied to the fragment lifecycle rather than the view lifecycle. The index
        // pixel is sent for every emission, whether or not navigation happens.
        viewModel.accountChangeLiveData.observe(this) {
            val (accountId, folderId) = it
            if (getCurrentAccountId() != accountId && getCurrentFolderId() != folderId) {
                // new account is selected
                navigateToMailListFragment(accountId, folderId)
            }
            tracker.callIndexPixel(context)
        }
        // getContentIfNotHandled makes each folder request run once, even when LiveData redelivers
        // the last value to a new active observer.
        viewModel.folderChangeLiveData.observe(this) { event ->
            event?.getContentIfNotHandled()?.let { handleFolderToOpen(it) }
        }
        // Emissions follow the canShowOneInboxFeedbackDialog request made in onResume, and only a
        // true value opens the dialog.
        viewModel.canShowFeedbackLiveData.observe(this) { event ->
            event?.getContentIfNotHandled()?.let { shouldShow ->
                if (shouldShow) showOneInboxFeedbackDialog()
            }
        }
    }

    private fun showOneInboxFeedbackDialog(setShown: Boolean = true, isByUserClick: Boolean = false) {
        activity?.let { activity ->
            val fragment = activity.supportFragmentManager.findFragmentByTag("feedback_dialog")
            if (fragment == null) {
                val bundle = Bundle().apply {
                    putParcelable("feedback_dialog_ui_config", getFeedbackDialogConfig(isByUserClick))
                }
                FeedbackBottomSheetDialog.showDialog(bundle, parentFragmentManager)
                // Flushes the activity manager's pending transactions before the dialog is
                // recorded as shown.
                activity.supportFragmentManager.executePendingTransactions()
                // onGiveFeedback passes false, so a dialog the user opened does not count as the
                // automatic showing.
                if (setShown) {
                    viewModel.setFeedbackDialogShown()
                }
            }
        }
    }

    private fun getFeedbackDialogConfig(isByUserClick: Boolean): FeedbackDialogConfig {
        val title = getString(R.string.feedback_dialog_title)
        val subtitle = getString(R.string.feedback_dialog_subtitle)
        val buttonPositiveText = getString(R.string.feedback_dialog_positive_button_text)
        val buttonNegativeText = getString(R.string.feedback_dialog_negative_button_text)
        val cancelText = getString(R.string.feedback_dialog_cancel_text)
        val textfieldLabel = getString(R.string.feedback_dialog_textfield_label)
        val warningText = getString(R.string.feedback_dialog_warning_text)
        val feature = "oneinbox"
        // onGiveFeedback passes isByUserClick = true, which gives "maillist_filter". The view
        // model–driven path uses the default false, which gives "appstart".
        val placement = if (isByUserClick) "maillist_filter" else "appstart"
        // Comes from the current child and falls back to -333L when that child is not an
        // AccountIdProvider.
        val accountId = getCurrentAccountId()
        return FeedbackDialogConfig(
            title,
            subtitle,
            buttonPositiveText,
            buttonNegativeText,
            cancelText,
            textfieldLabel,
            warningText,
            feature,
            placement,
            accountId
        )
    }

    /**
     * Example with current folder 5: a request for folder 5 does nothing. A request for orders
     * folder 7 with a special fragment switches to the shopping list. A plain request for folder 7
     * calls navigateToMailListFragment(null, 7), which selects that folder in the existing list.
     */
    private fun handleFolderToOpen(folderToOpen: FolderToOpen) {
        val currentFolderId = getCurrentFolderId()
        val folderId = folderToOpen.folderId
        // A null folder id always navigates. A special folder without an id falls through to the
        // plain mail list path, which opens the account's default folder.
        if (folderId == null || currentFolderId != folderId) {
            // go to new folder
            if (folderToOpen.hasSpecialFragment && folderId != null) {
                // if it has special fragment
                val accountId = folderToOpen.accountId
                // Orders is the only folder type mapped to a special fragment. Any other
                // combination is just logged and left unhandled.
                when (folderToOpen.folderType) {
                    // orders folder
                    FolderTypes.FOLDER_TYPE_ORDERS -> switchToOrdersFragment(accountId, folderId)
                    else -> Timber.e("Incorrect folder to open combination: %s", folderToOpen)
                }
            } else {
                navigateToMailListFragment(if (folderId == null) folderToOpen.accountId else null, folderId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first because setupViewModel uses the injected factory and
        // tracker.
        ComponentProvider.getApplicationComponent().inject(this)
        setupViewModel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HostActivityApi) {
            hostActivityApi = context
        } else {
            Timber.v("The fragment doesn't have access to HostActivityApi.")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_main, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentContainer = view.findViewById(R.id.fragment_container)
        updateContainerPadding()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The menu is cleared so it shows only the child's items. The first child implementing
        // ChildFragmentWithMenu supplies them, and with no such child the menu stays empty.
        menu.clear()
        childFragmentManager.fragments.filterIsInstance<ChildFragmentWithMenu>().firstOrNull()?.inflateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        childFragmentManager.fragments.filterIsInstance<ChildFragmentWithMenu>().firstOrNull()?.prepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        childFragmentManager.fragments.filterIsInstance<ChildFragmentWithMenu>().firstOrNull()?.optionItemSelected(item) ?: false

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so if the mail list preference changed while the fragment was
        // paused, the child is replaced with the matching implementation.
        addInitialFragmentIfNeeded()

        // Only the host's active main fragment turns on its menu and asks whether the feedback
        // dialog may be shown.
        if (hostActivityApi.getCurrentMainFragment() is MainFragment) {
            setHasOptionsMenu(true)
            viewModel.canShowOneInboxFeedbackDialog(getCurrentAccountId())
        }
    }

    private fun trackSmartInboxTeaser(accountId: Long) {
        val navigationDrawerFragment = getNavigationDrawerFragment()
        // The teaser is tracked only while the drawer is open and the teaser view is visible.
        if (hostActivityApi.isDrawerOpened() && navigationDrawerFragment != null) {
            navigationDrawerFragment.view?.findViewById<View>(R.id.smartInboxTeaserTextView)?.apply {
                if (visibility == View.VISIBLE) {
                    tracker.callTracker(accountId, MailTrackerSections.SMART_INBOX_ONBOARDING_DRAWER_ENTRY_VIEW, "campaign=onboarding_navdrawer")
                }
            }
        }
    }

    override val accountEventListener: AccountUiEvents?
        get() = viewModel

    override val folderSelectedListener: FolderSelectedListener?
        get() = viewModel

    /**
     * Only refreshes the drawer's highlighted folder. The container content stays the same.
     */
    fun updateSelectedFolder(selectedFolderId: Long) {
        val folderFragment = getNavigationDrawerFragment()
        folderFragment?.updateFolder(selectedFolderId)
    }

    /**
     * The checks run in order. First the child may consume back, and then only the drawer is
     * resynced. Next, with two or more back stack entries, the default folder is reopened.
     * Otherwise false lets the host handle back. For example, mail list plus shopping list pops
     * down to the mail list.
     */
    override fun onBackPressed(): Boolean {
        val currentActiveFragment = getCurrentActiveFragment()
        return when {
            currentActiveFragment is OnBackPressedListener && currentActiveFragment.onBackPressed() -> {
                // launchWhenCreated holds the work while the lifecycle is below CREATED and
                // cancels it on destroy. true is returned before the block finishes.
                lifecycleScope.launchWhenCreated {
                    val myMailNavigationDrawerFragment = getNavigationDrawerFragment()
                    myMailNavigationDrawerFragment?.let { fragment ->
                        val folderId = viewModel.getDefaultFolderIdForAccount(getCurrentAccountId())
                        fragment.updateFolder(folderId)
                    }
                }
                true
            }

            // More than one entry means a screen such as the shopping list sits above the base
            // mail list. navigateToMailListFragment pops it.
            childFragmentManager.backStackEntryCount > 1 -> {
                // opening the default folder when there's more than one fragment on the back stack
                lifecycleScope.launchWhenCreated {
                    val folderId = viewModel.getDefaultFolderIdForAccount(getCurrentAccountId())
                    navigateToMailListFragment(folderId = folderId)
                }
                true
            }

            else -> false
        }
    }

    /**
     * Returns true for any intent the resolver accepts, even when no navigation happens because
     * extras are missing or the context is not HostActivity.
     */
    override fun handleIntent(activity: Activity?, intent: Intent): Boolean = if (mailIntentResolver.canHandleIntent(intent)) {
        intent.extras?.let {
            val hostContext = requireContext()
            if (hostContext is HostActivity) {
                // Missing keys produce -333L and FOLDER_ID_INVALID, and these are passed on
                // unchanged.
                val accountId = it.getLong(MailListFragment.ACCOUNT_ID, -333L)
                val folderId = it.getLong(MailListFragment.FOLDER_ID, FolderTypes.FOLDER_ID_INVALID)
                navigateToMailListFragment(accountId, folderId)
            }
        }
        true
    } else {
        false
    }

    override fun getActionBarDrawerToggle(
        activity: AppCompatActivity,
        drawerLayout: DrawerLayout,
        toolbar: Toolbar,
        openDrawerContentDescRes: Int,
        closeDrawerContentDescRes: Int
    ): ModuleActionBarDrawerToggle? {
        // The toggle is built once, capturing the child active at that moment. Later calls ignore
        // their arguments and return the same instance.
        if (mainFragmentDrawerToggle == null) {
            mainFragmentDrawerToggle = MainFragmentDrawerToggle(
                activity,
                drawerLayout,
                toolbar,
                openDrawerContentDescRes,
                closeDrawerContentDescRes,
                tracker,
                getCurrentActiveFragment()
            ).apply { setAccountId(getCurrentAccountId()) }
        }
        return mainFragmentDrawerToggle
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Smart Inbox category returned then call open folder
        if (requestCode == 1234 && resultCode == SmartInboxHeaderFragment.SMART_INBOX_CATEGORY_CLICK_RESULT_CODE && data != null) {
            viewModel.openSmartInboxCategory(data)
        } else {
            val currentFragment = getCurrentActiveFragment()
            currentFragment?.onActivityResult(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onTabSelected() {
        // Selecting the tab restores the menu and drawer and notifies a child implementing
        // TabSelectionListener. Unselecting only drops the menu.
        setHasOptionsMenu(true)
        hostActivityApi.enableDrawer(true)
        val currentMailFragment = getCurrentActiveFragment()
        if (currentMailFragment is TabSelectionListener) {
            currentMailFragment.onThisTabSelected()
        }
    }

    override fun onTabUnselected() {
        setHasOptionsMenu(false)
    }

    /**
     * With the bottom navigation hidden, the container uses no bottom padding.
     * onBottomNavigationShown restores the base value.
     */
    override fun onBottomNavigationHidden() {
        fragmentContainer.setPadding(
            0,
            0,
            0,
            0
        )
    }

    override fun onBottomNavigationShown() {
        updateContainerPadding()
    }

    private fun updateContainerPadding() {
        // The isAdded guard is needed because getBaseBottomPadding calls requireActivity, which
        // throws when detached.
        if (isAdded) {
            fragmentContainer.setPadding(
                0,
                0,
                0,
                getBaseBottomPadding()
            )
        }
    }

    private fun getBaseBottomPadding(): Int {
        val hostActivity = requireActivity() as HostActivity
        return if (hostActivity.isInMultiModuleMode) {
            // getDimension returns pixels as a float, and toInt truncates it, for example 56.7
            // becomes 56.
            hostActivity.resources.getDimension(R.dimen.action_mode_toolbar_min_height).toInt()
        } else {
            0
        }
    }

    private fun switchToOrdersFragment(accountId: Long, folderId: Long) {
        // Skipped when the shopping list is already shown, so repeated requests add no back stack
        // entries.
        if (getCurrentActiveFragment() !is ShoppingListFragment) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, ShoppingListFragment.newInstance(accountId, folderId), "ShoppingListFragment")
                .addToBackStack("ShoppingListFragment")
                .commitAllowingStateLoss()
            // Runs the replace now, so getCurrentActiveFragment and the menu rebuild below already
            // see the new child.
            childFragmentManager.executePendingTransactions()
            getNavigationDrawerFragment()?.updateFolder(folderId)
            // Forces onCreateOptionsMenu to run again so the menu comes from the shopping list.
            requireActivity().invalidateOptionsMenu()
        }
    }

    private fun getCurrentActiveFragment(): Fragment? {
        return childFragmentManager.findFragmentById(R.id.fragment_container)
    }

    private fun getNavigationDrawerFragment(): NavigationDrawerFragment? {
        // The safe cast gives null when the drawer fragment is absent or of another type. Every
        // caller uses ?. on the result.
        return activity?.supportFragmentManager?.findFragmentByTag(NavigationDrawerFragment.TAG) as? NavigationDrawerFragment
    }

    private fun addInitialFragmentIfNeeded(accountId: Long, folderId: Long) {
        // Packs the ids under the same keys that newInstance arguments use, so both entry points
        // share one path.
        val arguments = Bundle().apply {
            putLong(MailListFragment.ACCOUNT_ID, accountId)
            putLong(MailListFragment.FOLDER_ID, folderId)
        }
        addInitialFragmentIfNeeded(arguments)
    }

    private fun addInitialFragmentIfNeeded(args: Bundle = requireArguments()) {
        val currentFragment = getCurrentActiveFragment()
        // The debug preference picks the list implementation. It defaults to false, which means
        // the classic MailListFragment.
        val newMailListEnabled = preferences.preferences.getBoolean(AppSettingsModule.PREF_DEBUG_MAIL_LIST_MODULE, false)
        // the shown fragment doesn't match the enabled mail list implementation
        val hasWrongFragment = currentFragment != null && currentFragment !is ShoppingListFragment &&
            ((newMailListEnabled && currentFragment !is MailListFragmentNew) ||
                (!newMailListEnabled && currentFragment !is MailListFragment))
        if (currentFragment == null || hasWrongFragment) {
            // The new implementation is created without the bundle. Only the classic list receives
            // the account and folder args.
            val newFragment = if (newMailListEnabled) MailListFragmentNew.newInstance() else MailListFragment.newInstance(args)
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment_container,
                    newFragment,
                    "Mail/MailListFragment"
                )
                .addToBackStack(if (newMailListEnabled) "NewMail/MailListFragment" else "Mail/MailListFragment")
                .commitAllowingStateLoss()
            childFragmentManager.executePendingTransactions()
            // The drawer is synced from the same args, so missing keys send the fallback ids.
            getNavigationDrawerFragment()?.updateAccountAndFolder(
                args.getLong(MailListFragment.ACCOUNT_ID, -333L),
                args.getLong(MailListFragment.FOLDER_ID, FolderTypes.FOLDER_ID_INVALID)
            )
        }
    }

    /**
     * Clears the back stack to get only one fragment visible,
     * and call the proper select folder callback on that fragment
     */
    private fun navigateToMailListFragment(
        accountId: Long? = null,
        folderId: Long? = null
    ) {
        // Tracking runs before any navigation and receives the raw, possibly null ids.
        viewModel.callPixelTrackHelper(accountId, folderId)
        // pop the back stack down to a single entry
        while (childFragmentManager.backStackEntryCount > 1) {
            // popBackStackImmediate is synchronous, so the loop sees the reduced count and stops
            // with only the bottom entry left.
            childFragmentManager.popBackStackImmediate()
        }

        when {
            // Expects a non-null accountId. The default folder is opened through the view model,
            // not directly.
            folderId == null -> {
                viewModel.openDefaultFolderForAccount(accountId!!)
                mainFragmentDrawerToggle?.setAccountId(accountId)
            }

            // Only a folder was given, so the current container child is expected to be the
            // classic MailListFragment.
            accountId == null -> {
                (getCurrentActiveFragment() as MailListFragment).onFolderSelected(folderId)
                getNavigationDrawerFragment()?.updateFolder(folderId)
            }

            else -> {
                // if we have no other fragment on stack we need to add one with initial parameters
                if (childFragmentManager.backStackEntryCount == 0) {
                    // Wraps the ids in a bundle. A list is added only if the container is empty or
                    // holds the wrong type.
                    addInitialFragmentIfNeeded(accountId, folderId)
                } else {
                    val currentFragment = getCurrentActiveFragment() as MailListFragment
                    currentFragment.onAccountFolderSelected(accountId, folderId)
                }

                getNavigationDrawerFragment()?.updateAccountAndFolder(
                    accountId,
                    folderId
                )
                // Teaser tracking happens only when both ids are known.
                trackSmartInboxTeaser(accountId)
                mainFragmentDrawerToggle?.setAccountId(accountId)
            }
        }
    }

    /**
     * Falls back to FOLDER_ID_INVALID when the child does not provide folder ids, for example
     * while the container is empty.
     */
    override fun getCurrentFolderId(): Long =
        (getCurrentActiveFragment() as? FolderIdProvider)?.getCurrentFolderId() ?: FolderTypes.FOLDER_ID_INVALID

    /**
     * Uses the same -333L fallback as handleIntent and addInitialFragmentIfNeeded.
     */
    override fun getCurrentAccountId(): Long =
        (getCurrentActiveFragment() as? AccountIdProvider)?.getCurrentAccountId() ?: -333L

    override fun onDestroy() {
        super.onDestroy()
        // The tracker is notified only when this fragment is still the host's current main
        // fragment.
        if (hostActivityApi.getCurrentMainFragment() is MainFragment) {
            tracker.onMainFragmentDestroyed()
        }
    }

    override fun onGiveFeedback() {
        // A user-triggered opening. It does not mark the dialog as shown and uses the
        // "maillist_filter" placement.
        showOneInboxFeedbackDialog(false, true)
    }

    /**
     * Returns this instance so the host can work with the fragment through ModuleFragmentApi.
     */
    override val fragment: Fragment
        get() = this
}
