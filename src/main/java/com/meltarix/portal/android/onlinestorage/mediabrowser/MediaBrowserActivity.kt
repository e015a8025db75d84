/*
 * Runs a full-screen media viewer that the user can swipe through. showBrowserActivity() puts the
 * media list, the tapped resource's id and a shared-link flag into an Intent. onCreate() reads
 * them back, binds each page to an ImageView that Glide loads from DownloadUrlRepository's URL,
 * and keeps the title in step with the page shown.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceBasic
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper
import javax.inject.Inject

/**
 * Shows the photos and videos of a list one at a time, starting at the one tapped; swiping goes
 * to the next or previous one, and the title names the one shown.
 */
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes before the adapter is set, because onBindViewHolder reads the lateinit
        // downloadUrlRepository, which would throw if it were still unset.
        ComponentProvider.getApplicationComponent().inject(this)
        setContentView(R.layout.cloud_activity_media_browser)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val media = intent.getSerializableExtra(EXTRA_MEDIA) as ArrayList<Resource>
        val pager = findViewById<ViewPager2>(R.id.media_pager)
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = media.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                ImageView(parent.context).apply {
                    // Each page is a bare full-size ImageView with no layout file, and
                    // onBindViewHolder casts itemView back to it.
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
            ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // The placeholder shape shows until Glide finishes. A null URL, caused by a
                // missing account or share context, leaves nothing to load.
                Glide.with(this@MediaBrowserActivity).load(downloadUrlRepository.getDownloadUrl(media[position], intent.getBooleanExtra(EXTRA_EXTERNAL_SHARE, false)))
                    .placeholder(R.drawable.cloud_shape_list_gray_background).into(holder.itemView as ImageView)
            }
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                title = media[position].name
            }
        })
        // If the id is not in the list, indexOfFirst gives -1 and coerceAtLeast turns it into 0.
        // For example, ids [a, b, c] with extra b give 1, and extra z gives 0.
        val selected = media.indexOfFirst { it.resourceId == intent.getStringExtra(EXTRA_RESOURCE_ID) }.coerceAtLeast(0)
        title = media[selected].name
        // Passing false jumps straight to the page without the smooth-scroll animation.
        pager.setCurrentItem(selected, false)
    }

    companion object {
        const val EXTRA_RESOURCE_ID = "resource_id"
        const val EXTRA_EXTERNAL_SHARE = "external_share"
        private const val EXTRA_MEDIA = "media"

        /** Opens the browser over the photos and videos among resources, at the selected one. */
        @JvmStatic
        fun showBrowserActivity(
            activity: Activity,
            miniatureSize: Int,
            resources: List<ResourceBasic>,
            selected: Resource,
            source: MediaLaunchSource,
            isExternalShare: Boolean
        ) {
            // Keeps the Resource items that pass isMedia(), in list order, and falls back to just
            // the selected resource when none pass. If selected fails isMedia() while others pass,
            // it is left out and onCreate() opens at index 0. The result is an ArrayList because
            // it travels as a Serializable extra.
            val media = ArrayList(resources.filterIsInstance<Resource>().filter { it.isMedia() }.ifEmpty { listOf(selected) })
            activity.startActivity(
                Intent(activity, MediaBrowserActivity::class.java)
                    .putExtra(EXTRA_RESOURCE_ID, selected.resourceId)
                    .putExtra(EXTRA_EXTERNAL_SHARE, isExternalShare)
                    .putExtra(EXTRA_MEDIA, media)
            )
        }
    }
}
