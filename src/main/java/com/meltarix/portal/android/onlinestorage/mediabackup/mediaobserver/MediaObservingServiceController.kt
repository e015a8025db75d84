package com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver

import android.content.Context

class MediaObservingServiceController(private val context: Context)
