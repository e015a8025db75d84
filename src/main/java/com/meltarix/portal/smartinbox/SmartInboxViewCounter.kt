package com.meltarix.portal.smartinbox

import android.content.Context

/** The kinds of smart-inbox header, as counted. */
enum class SmartHeaderType {
    NEWSLETTER,
    TNT,
    SOCIAL_MEDIA,
    NONE
}

/** Counts how often each kind of smart-inbox header was shown. */
class SmartInboxViewCounter(context: Context) {
    private val values = context.getSharedPreferences("SmartInboxViewCounter", Context.MODE_PRIVATE)

    fun increment(type: SmartHeaderType) = values.edit().putInt(type.name, getCount(type) + 1).apply()

    fun getCount(type: SmartHeaderType): Int = values.getInt(type.name, 0)

    /** How often smart-inbox headers were shown in all. */
    val count: Int
        get() = SmartHeaderType.values().sumOf { getCount(it) }
}
