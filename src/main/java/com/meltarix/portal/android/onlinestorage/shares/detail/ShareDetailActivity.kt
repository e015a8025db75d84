package com.meltarix.portal.android.onlinestorage.shares.detail

import android.content.Context
import android.content.Intent
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import javax.inject.Inject

class ShareDetailActivity : AccountStateAwareActivity() {
    @Inject
    lateinit var viewModelFactory: ShareDetailViewModelFactory

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var shareExpirityDecider: ShareExpirityDecider

    @Inject
    lateinit var shareLabelsProvider: ShareLabelsProvider

    companion object {
        const val EXTRA_RESOURCE_ID = "resource_id"

        @JvmStatic
        fun startShareDetailActivity(context: Context?, resource: Resource) {
            context?.startActivity(Intent(context, ShareDetailActivity::class.java).putExtra(EXTRA_RESOURCE_ID, resource.resourceId))
        }
    }
}
