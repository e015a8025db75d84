package com.meltarix.portal.magazine.preferences

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.meltarix.portal.android.lib.moduleintegrator.module.model.AttentionMessage
import com.meltarix.portal.injection.ComponentProvider

/** The news module's stored values: the breaking-news badge (id and expiry) until it was shown. */
class MagazinePreferenceManager {
    private val values = ComponentProvider.getApplicationComponent().applicationContext
        .getSharedPreferences("MagazinePreferences", Context.MODE_PRIVATE)

    fun getBreakingNewsAttentionMessage(): AttentionMessage? =
        if (!values.contains(BREAKING_NEWS_ID)) null else AttentionMessage(AttentionMessage.Priority.LOW,
            AttentionMessage.Type.NEWS_TAB, values.getInt(BREAKING_NEWS_ID, 0), values.getLong(BREAKING_NEWS_EXPIRY, 0L))

    fun clearBreakingNewsAttentionMessage() = values.edit().remove(BREAKING_NEWS_ID).remove(BREAKING_NEWS_EXPIRY).apply()

    private companion object {
        const val BREAKING_NEWS_ID = "breaking_news_id"
        const val BREAKING_NEWS_EXPIRY = "breaking_news_expiry"
    }
}

/** The news module's settings screen (the module is never enabled, so nothing opens it). */
class MagazinePreferenceActivity : AppCompatActivity()
