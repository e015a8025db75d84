/*
 * Supplies a navigation drawer with two folder lists: the account's ordinary folders and its smart
 * inbox category folders. Each refresh cancels the previous collection job and starts a new one on
 * backgroundDispatcher. That job observes a repository flow, filters and maps every emitted list
 * with the small flow wrappers at the bottom, and posts the result to LiveData. State is spread
 * across three stores: the account id and teaser flag live in SavedStateHandle, the show-all flag
 * in SharedPreferences, and the collapse flag on the Account object. The lookup methods only read
 * whatever list was posted last.
 */
package com.meltarix.portal.navigationDrawer.classic

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.manager.SmartInboxNavDrawerEntriesVisibility
import com.meltarix.portal.manager.SmartInboxNavDrawerEntryState
import com.meltarix.portal.manager.SmartInboxNavDrawerVisibilityHelper
import com.meltarix.portal.manager.UpsellingConfigBlock
import com.meltarix.portal.navigationDrawer.data.DrawerFolder
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerNonVirtualFolderRepresentation
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerVirtualFolderRepresentation
import com.meltarix.portal.navigationDrawer.repo.NavigationDrawerRepo
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class NavigationDrawerClassicViewModel(
    private val savedStateBundle: SavedStateHandle,

    private val smartInboxPermissionStore: SmartInboxPermissionStore,
    private val backgroundDispatcher: CoroutineContext,

    private val navigationDrawerRepo: NavigationDrawerRepo,
    private val featureManager: FeatureManager,
    private val upSellingConfigBlock: UpsellingConfigBlock,
    private val accountPreferences: Preferences,
    private val sharedPreferences: SharedPreferences,
    private val commandEnqueuer: PersistentCommandEnqueuer
) : ViewModel() {

    /**
     * Holds the running collection so the next request can cancel it first; otherwise two
     * collectors could race to post into the same LiveData.
     */
    private var lastGetVirtualFoldersJob: Job? = null
    private var lastGetNormalFoldersJob: Job? = null

    /**
     * Posted from background coroutines through postValue. The value is null until the first list
     * arrives, and the lookup methods below then return null.
     */
    val normalFolderListLiveData =
        MutableLiveData<List<NavigationDrawerNonVirtualFolderRepresentation>>()
    val smartInboxFolderListLiveData =
        MutableLiveData<List<NavigationDrawerVirtualFolderRepresentation>>()

    /**
     * Read once in init, defaulting to -1. It marks isSelected and keeps the selected row in the
     * collapsed list, but assigning it does not rebuild either list; only the next emission or
     * refresh picks it up.
     */
    var selectedFolderId: Long

    /**
     * Kept in saved state, so it survives process recreation. It stays false until a smart inbox
     * job has run, and only that job sets it.
     */
    var isTeaserVisible: Boolean
        get() = savedStateBundle.get<Boolean>(TEASER_VISIBILITY_KEY) ?: false
        private set(value) = savedStateBundle.set(TEASER_VISIBILITY_KEY, value)

    /**
     * Stored under one fixed key that does not include the account id, so every account shares the
     * same setting; apply() writes it asynchronously.
     */
    var showAllFolders: Boolean
        get() = sharedPreferences.getBoolean(SHOW_ALL_KEY, false)
        set(value) = sharedPreferences.edit().putBoolean(SHOW_ALL_KEY, value).apply()

    /**
     * The id must be in the saved state before anything reads it. If it is missing, the getter
     * throws, and the refresh started from init would fail inside its coroutine.
     */
    var accountId: Long
        get() = savedStateBundle.get<Long>("NavigationDrawerFragment.AccountId")
            ?: throw IllegalArgumentException("Account should not be null")
        private set(value) = savedStateBundle.set("NavigationDrawerFragment.AccountId", value)

    // -100 is the id of the unified inbox account
    val isUnifiedAccountId: Boolean
        get() = accountId == -100L

    /**
     * Looked up again on every access, so two reads can return different objects or null if the
     * account is removed in between.
     */
    val account: Account?
        get() = accountPreferences.getAccount(accountId)

    val isSmartInboxFoldersCollapsed: Boolean
        get() = account?.isSmartInboxFoldersCollapsed ?: false

    init {
        // Must be assigned before the refresh below, because the launched mappings read it to mark
        // the selected row.
        selectedFolderId = savedStateBundle.get<Long>("NavigationDrawerFragment.FolderId") ?: -1
        refreshAllNavigationDrawerData()
    }

    /**
     * Only enqueues a remote folder listing and never touches the LiveData; any change reaches the
     * lists only through the flows being collected.
     */
    fun updateFoldersData() {
        viewModelScope.launch(backgroundDispatcher) {
            commandEnqueuer.listFolders(accountId = accountId, onlyRemote = true)
        }
    }

    fun switchSeeAllFolders() {
        // Flipping the flag re-runs only the normal folder job, because the smart inbox list does
        // not depend on it.
        showAllFolders = !showAllFolders
        getNormalFolders()
    }

    fun switchCollapseVirtualFolders() {
        // Without an account the toggle is skipped, but the smart inbox folders are still
        // reloaded.
        account?.let {
            it.isSmartInboxFoldersCollapsed = !it.isSmartInboxFoldersCollapsed
        }
        getVirtualFolders()
    }

    /**
     * Only stores the new id. The lists keep showing the old account until
     * refreshAllNavigationDrawerData is called.
     */
    fun updateAfterAccountChange(newAccountId: Long) {
        if (accountId != newAccountId) {
            accountId = newAccountId
        }
    }

    fun getUpSellingLinkUrl(defaultUrlString: String): String {
        return upSellingConfigBlock.getUpsellingUrl(defaultUrlString)
    }

    fun shouldShowFolderActions(): Boolean {
        return account != null
    }

    /**
     * Returns the first smart inbox folder of that type, or null when none has been posted or none
     * matches.
     */
    fun getFolderIdFor(folderType: Int): Long? {
        return smartInboxFolderListLiveData.value
            ?.firstOrNull { it.folderType == folderType }
            ?.folderId
    }

    fun getNormalFolderTypeFor(folderId: Long): Int? {
        return normalFolderListLiveData.value
            ?.firstOrNull { it.folderId == folderId }
            ?.folderType
    }

    fun getSmartInboxFolderTypeFor(folderId: Long): Int? {
        return smartInboxFolderListLiveData.value
            ?.firstOrNull { it.folderId == folderId }
            ?.folderType
    }

    /**
     * Starts both jobs; each cancels its own earlier run, so calling this repeatedly leaves at
     * most one collector per list.
     */
    internal fun refreshAllNavigationDrawerData() {
        getNormalFolders()
        getVirtualFolders()
    }

    private fun getVirtualFolders() {
        // Cancels the previous job before replacing it, so only the newest visibility policy feeds
        // the list.
        lastGetVirtualFoldersJob?.let { if (!it.isCancelled) it.cancel() }
        lastGetVirtualFoldersJob = viewModelScope.launch(backgroundDispatcher) {
            // Takes the account once, so the null check and every later use see the same object.
            val account = account
            if (account == null) {
                // With no account, the teaser is hidden and the section is cleared.
                isTeaserVisible = false
                smartInboxFolderListLiveData.postValue(listOf())
            } else {
                val shouldShowOnboarding =
                    smartInboxPermissionStore.shouldShowSmartInboxOnBoardingWizard(
                        accountUuid = account.uuid
                    )
                // The policy is computed once per job. A later change in feature flags or
                // onboarding state therefore needs another refresh, even while the folder flow
                // keeps emitting.
                val visibilityPolicy = SmartInboxNavDrawerVisibilityHelper(
                    featureManager = featureManager,
                    account = account,
                    shouldShowOnboarding = shouldShowOnboarding
                ).getVisibility()
                isTeaserVisible = visibilityPolicy.isTeaserVisible

                if (visibilityPolicy.isSmartInboxSectionVisible) {
                    // Each emission is filtered by category state and then mapped; the selected
                    // flag uses selectedFolderId as it stands when that list arrives.
                    navigationDrawerRepo.observeSmartInboxFoldersFlow(accountUuid = account.uuid)
                        .filterList { virtualFolder ->
                            isCategoryVisible(
                                drawerFolder = virtualFolder,
                                smartInboxVisibility = visibilityPolicy
                            )
                        }
                        .mapIterable { drawerVirtualFolder ->
                            NavigationDrawerVirtualFolderRepresentation(
                                folderId = drawerVirtualFolder.nativeFolderId,
                                isSelected = selectedFolderId == drawerVirtualFolder.nativeFolderId,
                                folderType = drawerVirtualFolder.type
                            )
                        }.collect { folders ->
                            smartInboxFolderListLiveData.postValue(folders)
                        }
                } else {
                    // A hidden section posts an empty list, so a stale category list does not stay
                    // on screen.
                    smartInboxFolderListLiveData.postValue(listOf())
                }
            }
        }
    }

    /**
     * Only the four listed category types can pass. For example, a newsletter folder is kept only
     * when newsletterCategoryState is VISIBLE, and a folder of any other type is always dropped.
     */
    private fun isCategoryVisible(
        drawerFolder: DrawerFolder, smartInboxVisibility: SmartInboxNavDrawerEntriesVisibility
    ): Boolean {
        return when (drawerFolder.type) {
            FolderTypes.FOLDER_TYPE_NEWSLETTER -> smartInboxVisibility.newsletterCategoryState == SmartInboxNavDrawerEntryState.VISIBLE
            FolderTypes.FOLDER_TYPE_ORDERS -> smartInboxVisibility.ordersCategoryState == SmartInboxNavDrawerEntryState.VISIBLE
            FolderTypes.FOLDER_TYPE_GENERAL -> smartInboxVisibility.generalCategoryState == SmartInboxNavDrawerEntryState.VISIBLE
            FolderTypes.FOLDER_TYPE_SOCIAL_MEDIA -> smartInboxVisibility.socialMediaCategoryState == SmartInboxNavDrawerEntryState.VISIBLE
            else -> false
        }
    }

    private fun getNormalFolders() {
        // The same cancel-then-relaunch rule as for the smart inbox job, so the show-all toggle
        // never leaves two collectors running.
        lastGetNormalFoldersJob?.let { job -> if (!job.isCancelled) job.cancel() }

        lastGetNormalFoldersJob = viewModelScope.launch(backgroundDispatcher) {
            // -100 is the id of the unified inbox account
            if (accountId == -100L) {
                // The unified account id reads a separate cross-account flow. That path never
                // applies the show-all limit, so every unified folder is posted.
                navigationDrawerRepo.observeUnifiedInboxFoldersFlow()
                    .mapIterable { drawerUnifiedFolder ->
                        NavigationDrawerNonVirtualFolderRepresentation(
                            accountUuid = drawerUnifiedFolder.accountUuid,
                            folderId = drawerUnifiedFolder.folderId,
                            isSelected = selectedFolderId == drawerUnifiedFolder.folderId,
                            folderType = drawerUnifiedFolder.folderType,
                            color = drawerUnifiedFolder.color, folderName = drawerUnifiedFolder.name,
                            displayedName = drawerUnifiedFolder.displayName,
                            isVisible = drawerUnifiedFolder.isVisible,
                            isVisibleFromStart = drawerUnifiedFolder.isVisibleFromStart,
                            isUnifiedFolder = !drawerUnifiedFolder.folderName.isNullOrEmpty()
                        )
                    }.collect { unifiedFolders -> normalFolderListLiveData.postValue(unifiedFolders) }
            } else {
                // Read inside the job, so an account removed before the job runs yields an empty
                // list.
                val account = account
                if (account == null) {
                    normalFolderListLiveData.postValue(listOf())
                } else {
                    navigationDrawerRepo.observeNonSmartInboxFoldersFlow(accountUuid = account.uuid)
                        .map { folders ->
                            // collapsed list keeps the first rows plus the selected folder
                            if (showAllFolders) {
                                folders
                            } else {
                                // For example, with showAllFolders false, ten folders and the
                                // selected one at index 7, rows 0 to 3 and row 7 are kept, giving
                                // five entries; a selected folder among the first four adds
                                // nothing.
                                folders.filterIndexed { i, f ->
                                    i < MAX_COLLAPSED_VISIBLE_ROWS || f.folderId == selectedFolderId
                                }
                            }
                        }
                        .mapIterable { drawerFolder ->
                            NavigationDrawerNonVirtualFolderRepresentation(
                                accountUuid = drawerFolder.accountUuid,
                                folderId = drawerFolder.folderId,
                                isSelected = selectedFolderId == drawerFolder.folderId,
                                folderType = drawerFolder.folderType,
                                color = drawerFolder.color, folderName = drawerFolder.name,
                                displayedName = drawerFolder.displayName,
                                isVisible = drawerFolder.isVisible,
                                isVisibleFromStart = drawerFolder.isVisibleFromStart,
                                isUnifiedFolder = !drawerFolder.folderName.isNullOrEmpty()
                            )
                        }.collect { folders -> normalFolderListLiveData.postValue(folders) }
                }

            }
        }
    }

    /**
     * A cold flow: each collect subscribes to the source again and wraps the downstream collector,
     * so nothing runs until collect is called.
     */
    private class FilterListFlow<T>(
        val source: Flow<Iterable<T>>,
        val predicate: (T) -> Boolean
    ) : Flow<List<T>> {

        override suspend fun collect(collector: FlowCollector<List<T>>) {
            source.collect(FilterListFlowCollector(collector, predicate))
        }
    }

    private class FilterListFlowCollector<T>(
        val collector: FlowCollector<List<T>>,
        val predicate: (T) -> Boolean
    ) : FlowCollector<Iterable<T>> {

        /**
         * Every upstream emission becomes a new filtered list, even when nothing matched. An empty
         * input gives an empty list, which still gets posted.
         */
        override suspend fun emit(value: Iterable<T>) {
            collector.emit(value.filter(predicate))
        }
    }

    /**
     * The mapping counterpart of FilterListFlow, with the same per-collect subscription.
     */
    private class MapIterableFlow<T, R>(
        val source: Flow<Iterable<T>>,
        val transform: (T) -> R
    ) : Flow<List<R>> {

        override suspend fun collect(collector: FlowCollector<List<R>>) {
            source.collect(MapIterableFlowCollector(collector, transform))
        }
    }

    private class MapIterableFlowCollector<T, R>(
        val collector: FlowCollector<List<R>>,
        val transform: (T) -> R
    ) : FlowCollector<Iterable<T>> {

        /**
         * Maps element by element into a new list in source order, keeping its size.
         */
        override suspend fun emit(value: Iterable<T>) {
            collector.emit(
                value.map(transform)
            )
        }
    }

    /**
     * Lets a flow of lists be filtered per element without nesting a map call inside a lambda.
     */
    private fun <T> Flow<Iterable<T>>.filterList(predicate: (T) -> Boolean): Flow<List<T>> =
        FilterListFlow(this, predicate)

    private fun <T, R> Flow<Iterable<T>>.mapIterable(transform: (T) -> R): Flow<List<R>> =
        MapIterableFlow(this, transform)

    companion object {
        // Public, so callers can compare a folder count with the collapsed limit used in
        // getNormalFolders.
        const val MAX_COLLAPSED_VISIBLE_ROWS = 4
        // Shared preference key; it is the same for every account and every instance of this
        // class.
        private const val SHOW_ALL_KEY = "NavigationDrawerFragment.ShowAll"
        private const val TEASER_VISIBILITY_KEY = "NavigationDrawerFragment.TeaserVisibility"
    }
}
