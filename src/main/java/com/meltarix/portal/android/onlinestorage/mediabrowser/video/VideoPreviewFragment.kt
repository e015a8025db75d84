/*
 * Adds three injected lateinit fields to the base preview fragment: a DownloadUrlRepository, an
 * account manager and an ExceptionHelper. With the inherited tracker that makes four, and reading
 * any of them before injection throws.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.video

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.mediabrowser.DownloadUrlRepository
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaPreviewBaseFragment
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper
import javax.inject.Inject

class VideoPreviewFragment : MediaPreviewBaseFragment() {
    @Inject
    lateinit var downloadUrlRepository: DownloadUrlRepository

    @Inject
    lateinit var accountManager: OnlineStorageAccountManager

    @Inject
    lateinit var exceptionHelper: ExceptionHelper
}
