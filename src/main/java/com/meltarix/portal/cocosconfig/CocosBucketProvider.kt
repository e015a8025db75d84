package com.meltarix.portal.cocosconfig

import android.content.Context

/** The A/B bucket (0 to 100) under which the remote configuration is asked for; -1 when none is set. */
class CocosBucketProvider(context: Context) {
    private val values = context.getSharedPreferences("CocosBucketPreferences", Context.MODE_PRIVATE)

    val bucket: Float
        get() = values.getFloat("CocosBucket", -1f)
}
