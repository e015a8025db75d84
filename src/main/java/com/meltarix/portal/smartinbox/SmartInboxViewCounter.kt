package com.meltarix.portal.smartinbox

import android.content.Context

/** How often the smart-inbox views were shown, as counted in its store. */
class SmartInboxViewCounter(context: Context) {
    private val store = context.getSharedPreferences("SmartInboxViewCounter", Context.MODE_PRIVATE)

    val count: Int
        get() = store.getInt("count", 0)
}
