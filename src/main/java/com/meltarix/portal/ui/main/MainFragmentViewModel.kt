/*
 * Turns account, folder and smart-inbox requests into values that the fragment observes through
 * LiveData. Account changes and smart-inbox openings run on the injected background dispatcher.
 * They look up default or typed folders through the folder helper and the repository, then post
 * their results. A direct folder selection instead sets its value at once on the caller's thread.
 * A separate check combines a feature toggle, the feedback config block and stored timestamps to
 * decide whether the ONE_INBOX feedback dialog may show, and setFeedbackDialogShown stores the
 * flag that blocks it afterwards.
 */
package com.meltarix.portal.ui.main

import android.content.Intent
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountUiEvents
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.manager.FeedbackDialogConfigBlock
import com.meltarix.portal.ui.folder.FolderSelectedListener
import com.meltarix.portal.util.viewmodel.Event
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainFragmentViewModel(
        private val preferences: Preferences,
        private val folderHelperWrapper: FolderHelperWrapper,
        private val backgroundDispatcher: CoroutineContext,
        private val tracker: MailModuleTracker,
        private val featureManager: FeatureManager,
        private val defaultSharedPreferences: SharedPreferences,
        private val feedbackDialogConfigBlock: FeedbackDialogConfigBlock,
        internal val folderRepository: FolderRepository
) : ViewModel(), AccountUiEvents, FolderSelectedListener {

    /**
     * Holds a pair of account id and that account's default folder id, posted by both
     * account-opening paths.
     */
    private val _accountChangeLiveData = MutableLiveData<Pair<Long, Long>>()
    val accountChangeLiveData: LiveData<Pair<Long, Long>> = _accountChangeLiveData

    /**
     * Internal and mutable, so code in the same module can push folder openings besides this
     * class's own methods.
     */
    internal val _folderChangeLiveData = MutableLiveData<Event<FolderToOpen>>()
    val folderChangeLiveData: LiveData<Event<FolderToOpen>> = _folderChangeLiveData
    private val _canShowFeedbackLiveData = MutableLiveData<Event<Boolean>>()
    val canShowFeedbackLiveData: LiveData<Event<Boolean>> = _canShowFeedbackLiveData

    override fun onAccountSelected(hostAccount: HostAccount?) {
        viewModelScope.launch(backgroundDispatcher) {
            val preferenceAccount = preferences.getAccount(hostAccount?.uuid)
            // A null host account or an unknown uuid falls back to -100L, and that id is still
            // used for the default-folder lookup, saved as last used and posted.
            val accountId = preferenceAccount?.id ?: -100L

            val defaultFolderId = folderHelperWrapper.getDefaultFolderId(accountId)

            preferences.lastUsedAccountId = accountId

            _accountChangeLiveData.postValue(Pair(accountId, defaultFolderId))
        }
    }

    /**
     * Does the same lookup and post as onAccountSelected but leaves the last-used account
     * untouched.
     */
    fun openDefaultFolderForAccount(accountId: Long) {
        viewModelScope.launch(backgroundDispatcher) {
            val defaultFolderId = folderHelperWrapper.getDefaultFolderId(accountId)
            _accountChangeLiveData.postValue(Pair(accountId, defaultFolderId))
        }
    }

    /**
     * Makes at most one tracker call. A null accountId logs navigation to folderId, which may
     * itself be null. A non-null accountId logs an account change only when folderId is also
     * non-null, and folderId is not passed on.
     */
    fun callPixelTrackHelper(accountId: Long? = null, folderId: Long? = null) {
        if (accountId == null) {
            tracker.onNavigationToMailListFolder(folderId)
        } else if (folderId != null) {
            tracker.onAccountChangeStarted(accountId)
        }
    }

    /**
     * Suspends while the lookup runs on the background dispatcher; a null accountId is replaced by
     * -333L first.
     */
    suspend fun getDefaultFolderIdForAccount(accountId: Long?): Long {
        return withContext(backgroundDispatcher) {
            folderHelperWrapper.getDefaultFolderId(accountId ?: -333L)
        }
    }

    /**
     * Uses setValue, so it must run on the main thread, unlike the posting paths; only the orders
     * folder type gets the special-fragment flag.
     */
    override fun onFolderSelected(accountId: Long, newFolderId: Long, folderType: Int) {
        val hasSpecialFragment = (folderType == FolderTypes.FOLDER_TYPE_ORDERS)
        val openedFolder = FolderToOpen(accountId, newFolderId, folderType, hasSpecialFragment)
        _folderChangeLiveData.value = Event(openedFolder)
    }

    fun openSmartInboxCategory(data: Intent) {
        viewModelScope.launch(backgroundDispatcher) {
            // Missing extras give -333L and 0, and the positive-id check below then drops the
            // request without posting anything.
            val accountId = data.getLongExtra("SmartViewAccountId", -333L)
            val smartFolderType = data.getIntExtra("SmartViewFolderType", 0)
            if (accountId > 0) {
                // A folder that is not found leaves folderId null in the posted FolderToOpen,
                // while the type and flag are still set.
                val folder = folderRepository.getMailFolder(accountId, smartFolderType)
                val hasSpecialFragment = (smartFolderType == FolderTypes.FOLDER_TYPE_ORDERS)
                _folderChangeLiveData.postValue(Event(FolderToOpen(accountId, folder?.id, smartFolderType, hasSpecialFragment)))
            }
        }
    }

    /**
     * Posts false rather than nothing when any condition fails, so observers always get an answer.
     */
    fun canShowOneInboxFeedbackDialog(accountId: Long) {
        viewModelScope.launch(backgroundDispatcher) {
            val oneInboxFeatureActivated = featureManager.isFeatureActivatedForAccount(accountId, FeatureEnum.ONE_INBOX)
            val canShowFeedbackDialog = feedbackDialogConfigBlock.canShowFeedbackDialog()
            val isAlreadyShown = defaultSharedPreferences.getBoolean(PREF_ONEINBOX_FEEDBACK_DIALOG_SHOWN, false)
            val firstShownTime = defaultSharedPreferences.getLong("ONE_INBOX_FIRST_SHOWN_TIME", 0)
            // Let D be showAfterXDaysOfCrash, added to the stored timestamps as is; both stored
            // times default to 0.
            val lastCrashTimePlusDelay = defaultSharedPreferences.getLong(PREF_LAST_CRASH_TIME, 0) + feedbackDialogConfigBlock.showAfterXDaysOfCrash
            // Adding D on both sides makes this the same as firstShownTime > lastCrashTime, so
            // referenceTime is the later of the two plus D; for example, first shown at 1000, a
            // crash at 500 and D of 200 give 1200.
            val firstShownTimeNewerThanLastCrash = firstShownTime + feedbackDialogConfigBlock.showAfterXDaysOfCrash > lastCrashTimePlusDelay
            val referenceTime = if (firstShownTimeNewerThanLastCrash) firstShownTime + feedbackDialogConfigBlock.showAfterXDaysOfCrash else lastCrashTimePlusDelay
            // Requires a recorded first-shown time, no earlier showing, the feature on for the
            // account, the config block's approval, and the current millis past referenceTime. In
            // the example, that means after 1200.
            val canShowDialog = firstShownTime > 0 && !isAlreadyShown && oneInboxFeatureActivated &&
                    canShowFeedbackDialog && System.currentTimeMillis() > referenceTime
            _canShowFeedbackLiveData.postValue(Event(canShowDialog))
        }
    }

    fun setFeedbackDialogShown() {
        // apply() writes asynchronously; once the value is stored, the isAlreadyShown check keeps
        // later results false.
        defaultSharedPreferences.edit().putBoolean(PREF_ONEINBOX_FEEDBACK_DIALOG_SHOWN, true).apply()
    }

    /**
     * The shown-flag key is public, while the crash-time key is private and only read here.
     */
    companion object {
        const val PREF_ONEINBOX_FEEDBACK_DIALOG_SHOWN = "preference_oneinbox_feedback_dialog_shown"
        private const val PREF_LAST_CRASH_TIME = "preference_crash_manager_last_crash_time"
    }
}
