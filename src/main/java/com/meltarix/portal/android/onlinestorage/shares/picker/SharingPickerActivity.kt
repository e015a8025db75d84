package com.meltarix.portal.android.onlinestorage.shares.picker

import android.content.Intent
import androidx.fragment.app.Fragment
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

class SharingPickerActivity : AccountStateAwareActivity() {
    companion object {
        const val EXTRA_RESOURCE_ID = "resource_id"

        @JvmStatic
        fun start(fragment: Fragment, resource: Resource, requestCode: Int) {
            fragment.startActivityForResult(
                Intent(fragment.requireContext(), SharingPickerActivity::class.java).putExtra(EXTRA_RESOURCE_ID, resource.resourceId),
                requestCode
            )
        }
    }
}
