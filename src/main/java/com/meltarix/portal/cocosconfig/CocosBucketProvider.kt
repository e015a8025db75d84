package com.meltarix.portal.cocosconfig

import android.content.Context
import androidx.core.content.edit
import kotlin.random.Random

/** The device's A/B bucket of the remote configuration: a number in [0, 100), drawn once and kept. */
class CocosBucketProvider(context: Context) {
    private val preferences = context.getSharedPreferences("CocosBucketPreferences", Context.MODE_PRIVATE)

    val bucket: Float
        get() = preferences.getFloat(KEY, -1f).takeIf { it >= 0 }
            ?: (Random.nextFloat() * 100).also { preferences.edit { putFloat(KEY, it) } }

    private companion object {
        const val KEY = "CocosBucket"
    }
}
