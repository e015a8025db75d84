/*
 * start launches this activity for a result, with the resource id as an extra. onCreate shows the
 * dialog with that id, and the dialog later sets the result and finishes the activity.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

/** Shares a resource by link through the app the user picks (SharingPickerDialogFragment). */
class SharingPickerActivity : AccountStateAwareActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentProvider.getApplicationComponent().inject(this)
        // After recreation the FragmentManager restores the dialog itself, so showing it again
        // would stack a second one.
        if (savedInstanceState == null) {
            // Throws if the extra is missing; start always puts it.
            SharingPickerDialogFragment.newInstance(intent.getStringExtra(EXTRA_RESOURCE_ID)!!).show(supportFragmentManager, TAG)
        }
    }

    companion object {
        const val EXTRA_RESOURCE_ID = "resource_id"

        /** The result when the resource could not be shared. */
        const val RESULT_SHARE_FAILED = 5

        private const val TAG = "SharingPickerDialogFragment"

        @JvmStatic
        fun start(fragment: Fragment, resource: Resource, requestCode: Int) {
            // Launching through the fragment routes the result to that fragment's
            // onActivityResult, with requestCode.
            fragment.startActivityForResult(
                Intent(fragment.requireContext(), SharingPickerActivity::class.java).putExtra(EXTRA_RESOURCE_ID, resource.resourceId),
                requestCode
            )
        }
    }
}
