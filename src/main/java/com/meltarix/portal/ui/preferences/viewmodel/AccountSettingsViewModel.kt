/*
 * Serves the account settings screen. trackPi sends the page impression for the account behind a
 * uuid. deleteAccount runs the account's data cleaner on the background dispatcher, while
 * accountDeletionProgress reports the start and the end as one-shot events. The factory hands the
 * same four dependencies to each view model it builds.
 */
package com.meltarix.portal.ui.preferences.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.injection.AccountCleanupComponent
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.util.viewmodel.Event
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The account settings screen: its page impression, and the deletion of the account. */
class AccountSettingsViewModel(
    private val preferences: Preferences,
    private val tracker: Tracker,
    private val accountCleanupComponentFactory: AccountCleanupComponent.Factory,
    private val backgroundDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Mutable only inside the view model; the screen sees it through the read-only
     * accountDeletionProgress.
     */
    private val _accountDeletionProgress = MutableLiveData<Event<Boolean>>()

    /** true when the deletion starts, false when it has ended. */
    val accountDeletionProgress: LiveData<Event<Boolean>> = _accountDeletionProgress

    fun trackPi(accountUuid: String?) {
        // No call is made when the uuid matches no account.
        preferences.getAccount(accountUuid)?.let { tracker.callTracker(it.id, MailTrackerSections.ACCOUNT_SETTINGS) }
    }

    /** Wipes the account's data and removes it from the app, away from the main thread. */
    fun deleteAccount(accountUuid: String) {
        // Setting the value requires the main thread. Setting it before the launch means observers
        // see the start at once.
        _accountDeletionProgress.value = Event(true)
        viewModelScope.launch {
            withContext(backgroundDispatcher) {
                // A new cleanup component per call, built for this uuid, does the wiping.
                accountCleanupComponentFactory.create(accountUuid).getAccountDataCleaner().cleanAccountData()
            }
            // After withContext the coroutine is back on viewModelScope's dispatcher, so the value
            // can be set directly. If the cleaner throws, or the scope is cancelled, the end event
            // is not sent.
            _accountDeletionProgress.value = Event(false)
        }
    }
}

/** Builds the [AccountSettingsViewModel]. */
class AccountSettingsViewModelFactory(
    private val preferences: Preferences,
    private val tracker: Tracker,
    private val accountCleanupComponentFactory: AccountCleanupComponent.Factory,
    private val backgroundDispatcher: CoroutineDispatcher
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored: every request gets an AccountSettingsViewModel, cast without a check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        AccountSettingsViewModel(preferences, tracker, accountCleanupComponentFactory, backgroundDispatcher) as T
}
