package com.meltarix.portal.android.onlinestorage.advertising.attentionmessage

import android.content.Context
import androidx.core.content.edit

/** The attention messages allowed and shown; the debug menu resets it. */
class AttentionMessageStore(context: Context) {
    private val preferences = context.getSharedPreferences("cloud_attention_message_store", Context.MODE_PRIVATE)

    /** The attention messages that the remote configuration allows. */
    var enabledMessageIds: List<Int>
        get() = preferences.getString(KEY_ENABLED_IDS, "").orEmpty().split(',').mapNotNull(String::toIntOrNull)
        set(ids) = preferences.edit { putString(KEY_ENABLED_IDS, ids.joinToString(",")) }

    fun reset() = preferences.edit { clear() }

    private companion object {
        const val KEY_ENABLED_IDS = "enabled.message.ids"
    }
}
