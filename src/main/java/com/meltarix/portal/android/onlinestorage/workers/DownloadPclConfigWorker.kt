package com.meltarix.portal.android.onlinestorage.workers

import com.meltarix.android.pcl.controller.CocosPCLConfiguration
import javax.inject.Inject

class DownloadPclConfigWorker {
    @Inject
    lateinit var pclConfiguration: CocosPCLConfiguration
}
