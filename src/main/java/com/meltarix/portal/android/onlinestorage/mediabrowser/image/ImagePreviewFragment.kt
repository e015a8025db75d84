/*
 * Adds an injected DownloadUrlRepository, which gives content URLs for resources, alongside the
 * base fragment's tracker.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.image

import com.meltarix.portal.android.onlinestorage.mediabrowser.DownloadUrlRepository
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaPreviewBaseFragment
import javax.inject.Inject

class ImagePreviewFragment : MediaPreviewBaseFragment() {
    @Inject
    lateinit var downloadUrlRepository: DownloadUrlRepository
}
