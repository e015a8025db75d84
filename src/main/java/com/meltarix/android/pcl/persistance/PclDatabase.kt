/*
 * Keeps an app's in-app messages in a private SharedPreferences file as one JSON list, with a
 * separate display counter per message id. Each read decodes the list anew, and each write
 * replaces the whole list.
 */
package com.meltarix.android.pcl.persistance

import android.content.Context
import androidx.core.content.edit
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.meltarix.android.pcl.model.PCLMessage

/** The store of an app's in-app messages, kept under the given name: the messages and how often each was shown. */
class PclDatabase(context: Context, val name: String) {
    val context: Context = context.applicationContext
    private val store = this.context.getSharedPreferences(name, Context.MODE_PRIVATE)
    private val mapper = jacksonObjectMapper()

    /**
     * With no stored list, reading gives an empty list; setting rewrites the list but leaves every
     * display counter as it was.
     */
    var messages: List<PCLMessage>
        get() = store.getString(KEY_MESSAGES, null)?.let { mapper.readValue<List<PCLMessage>>(it) }.orEmpty()
        set(messages) = store.edit { putString(KEY_MESSAGES, mapper.writeValueAsString(messages)) }

    fun displayCount(messageId: String): Int = store.getInt(KEY_COUNT + messageId, 0)

    /**
     * Adds one to the stored count, so 2 becomes 3; an id never counted starts from 0.
     */
    fun countDisplay(messageId: String) = store.edit { putInt(KEY_COUNT + messageId, displayCount(messageId) + 1) }

    private companion object {
        const val KEY_MESSAGES = "messages"
        const val KEY_COUNT = "displayed_"
    }
}
