package com.meltarix.portal.android.onlinestorage.restfsrepository

import android.content.Context
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import javax.inject.Inject

class FullRestFSClientImpl {
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var directories: Directories

    @Inject
    lateinit var resourceHelper: ResourceHelper
}
