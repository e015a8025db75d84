package com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver

import android.content.Context
import android.database.ContentObserver
import android.provider.MediaStore

/**
 * Observes the media store's photos and videos while auto upload runs, in the app's process (the
 * resuming worker starts it again after the app was restarted).
 */
class MediaObservingServiceController(private val context: Context) {
    private var observer: ContentObserver? = null

    /** Calls onMediaChanged whenever a photo or video is added or changed; observes once however often started. */
    @Synchronized
    fun startObserving(onMediaChanged: () -> Unit) {
        if (observer != null) return
        observer = object : ContentObserver(null) {
            override fun onChange(selfChange: Boolean) = onMediaChanged()
        }.also { observer ->
            listOf(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
                .forEach { context.contentResolver.registerContentObserver(it, true, observer) }
        }
    }

    @Synchronized
    fun stopObserving() {
        observer?.let(context.contentResolver::unregisterContentObserver)
        observer = null
    }
}
