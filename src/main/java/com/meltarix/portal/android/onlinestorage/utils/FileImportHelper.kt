package com.meltarix.portal.android.onlinestorage.utils

import android.content.Context
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime

class FileImportHelper(private val currentTime: CurrentTime, private val filePropertiesResolver: FilePropertiesResolver) {
    class FilePropertiesResolver(private val context: Context, private val currentTime: CurrentTime)
}
