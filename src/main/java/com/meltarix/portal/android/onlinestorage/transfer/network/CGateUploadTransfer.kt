package com.meltarix.portal.android.onlinestorage.transfer.network

import android.content.Context
import javax.inject.Inject
import okhttp3.OkHttpClient

class CGateUploadTransfer {
    @Inject
    lateinit var okHttpClient: OkHttpClient

    @Inject
    lateinit var context: Context
}
