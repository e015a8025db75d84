package com.meltarix.portal.modules

import android.content.Context

/** The host's settings for tab badges: the debug mode that makes the news tab show a test badge. */
class AttentionMessageSharedPreferences(context: Context) {
    private val values = context.getSharedPreferences("AttentionMessagePreferences", Context.MODE_PRIVATE)

    fun getDebugNewsBadgeMode(): Boolean = values.getBoolean("debug_news_badge_mode", false)
}
