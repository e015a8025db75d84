package com.meltarix.portal.android.onlinestorage.mediabrowser

import android.app.Activity
import android.content.Intent
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceBasic
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper
import javax.inject.Inject

class MediaBrowserActivity : AccountStateAwareActivity() {
    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var downloadUrlRepository: DownloadUrlRepository

    @Inject
    lateinit var exceptionHelper: ExceptionHelper

    @Inject
    lateinit var resourceRepository: ResourceRepository

    @Inject
    lateinit var timelineAlteredEventBus: TimelineAlteredEventBus

    /** Where the media browser was opened from. */
    enum class MediaLaunchSource {
        RESOURCES,
        TIMELINE,
        SEARCH
    }

    companion object {
        const val EXTRA_RESOURCE_ID = "resource_id"
        const val EXTRA_EXTERNAL_SHARE = "external_share"

        @JvmStatic
        fun showBrowserActivity(
            activity: Activity,
            miniatureSize: Int,
            resources: List<ResourceBasic>,
            selected: Resource,
            source: MediaLaunchSource,
            isExternalShare: Boolean
        ) {
            activity.startActivity(
                Intent(activity, MediaBrowserActivity::class.java)
                    .putExtra(EXTRA_RESOURCE_ID, selected.resourceId)
                    .putExtra(EXTRA_EXTERNAL_SHARE, isExternalShare)
            )
        }
    }
}
