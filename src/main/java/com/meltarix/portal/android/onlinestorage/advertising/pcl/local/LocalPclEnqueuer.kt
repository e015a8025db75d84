package com.meltarix.portal.android.onlinestorage.advertising.pcl.local

import android.content.Context

class LocalPclEnqueuer(private val context: Context)
