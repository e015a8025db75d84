/*
 * Decides whether to show the timeline search spotlight and records when it was shown. The check
 * reads the stored shown-at time and asks the user-info repository about the selected account. The
 * stored time is checked first, so once the spotlight has been shown the repository is not asked.
 * The display callback writes the current time back to the store.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.searchspotlight

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository

class TimelineSearchSpotlight(private val timelineSearchSpotlightStore: TimelineSearchSpotlightStore, private val currentTime: CurrentTime, private val onlineStorageAccountManager: OnlineStorageAccountManager, private val userInfoRepository: UserInfoRepository) {
    /** Shown once, and only when the account's photos have their places extracted. */
    fun shouldDisplayTimelineSearchSpotlight(): Boolean =
        timelineSearchSpotlightStore.spotlightShownAt == 0L &&
            userInfoRepository.isGeoDataExtracted(onlineStorageAccountManager.selectedAccountId)

    fun onTimelineSearchSpotlightDisplayed() {
        // After a nonzero time is written here, the check returns false until the store is reset.
        timelineSearchSpotlightStore.spotlightShownAt = currentTime.currentTimeMillis()
    }
}
