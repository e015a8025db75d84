/*
 * Opens a detail screen for one resource's share, identified by the resource id that
 * startShareDetailActivity puts into the intent. onCreate injects dependencies and fetches a
 * ShareDetailViewModel through the injected factory. It then binds the view model's link, deletion
 * and error outputs to the views, wires the delete button and asks for the link. A finished
 * deletion closes the screen, and any failure appears as a long toast.
 */
package com.meltarix.portal.android.onlinestorage.shares.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper
import javax.inject.Inject

/** Shows the link a resource is shared under, and ends the share. */
class ShareDetailActivity : AccountStateAwareActivity() {
    @Inject
    lateinit var viewModelFactory: ShareDetailViewModelFactory

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var shareExpirityDecider: ShareExpirityDecider

    @Inject
    lateinit var shareLabelsProvider: ShareLabelsProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the view model lookup below, which reads the lateinit
        // viewModelFactory.
        ComponentProvider.getApplicationComponent().inject(this)
        setContentView(R.layout.cloud_activity_share_detail)
        setTitle(R.string.cloud_action_edit_share)
        // The double-bang throws when the extra is missing; startShareDetailActivity puts it in.
        val resourceId = intent.getStringExtra(EXTRA_RESOURCE_ID)!!
        // The provider hands back the same view model after recreation, so the load call below
        // skips the request once a link is already held.
        val viewModel = ViewModelProvider(this, viewModelFactory)[ShareDetailViewModel::class.java]
        val link = findViewById<TextView>(R.id.share_link)
        viewModel.shareLink.observe(this) { link.text = it }
        viewModel.shareDeleted.observe(this) { finish() }
        viewModel.error.observe(this) { Toast.makeText(this, ExceptionHelper.getMessage(it), Toast.LENGTH_LONG).show() }
        findViewById<Button>(R.id.share_delete).setOnClickListener { viewModel.deleteShare(resourceId) }
        viewModel.load(resourceId)
    }

    companion object {
        const val EXTRA_RESOURCE_ID = "resource_id"

        @JvmStatic
        fun startShareDetailActivity(context: Context?, resource: Resource) {
            // A null context starts nothing.
            context?.startActivity(Intent(context, ShareDetailActivity::class.java).putExtra(EXTRA_RESOURCE_ID, resource.resourceId))
        }
    }
}
