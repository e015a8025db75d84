package com.meltarix.android.pcl.persistance

import android.content.Context

/** The store of an app's in-app messages, kept under the given name. */
class PclDatabase(context: Context, val name: String) {
    val context: Context = context.applicationContext
}
