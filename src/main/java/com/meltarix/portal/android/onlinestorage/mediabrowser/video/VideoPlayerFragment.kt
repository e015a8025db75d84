/*
 * Holds an injected VideoCacheProvider and OkHttpClient, both lateinit and unreadable before
 * injection.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.video

import androidx.fragment.app.Fragment
import javax.inject.Inject
import okhttp3.OkHttpClient

class VideoPlayerFragment : Fragment() {
    @Inject
    lateinit var videoCacheProvider: VideoCacheProvider

    @Inject
    lateinit var okHttpClient: OkHttpClient
}
