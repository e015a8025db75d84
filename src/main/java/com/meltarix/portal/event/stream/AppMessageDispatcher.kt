package com.meltarix.portal.event.stream

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meltarix.portal.util.viewmodel.Event

/** Where a message to the user shows. */
enum class AppMessageLocation {
    MAIL_LIST
}

enum class AppMessageCategory {
    INFO,
    ERROR
}

/**
 * An error told in four parts, e.g. "2 mails" "could not be moved." "The folder was not found."
 * "Update the folder list."; the subject and operation are plurals of [subjectCount].
 */
data class ErrorAppMessageTemplate(
    val subjectCount: Int,
    @param:PluralsRes val subjectStringResId: Int,
    @param:PluralsRes val operationStringResId: Int,
    @param:StringRes val messageStringResId: Int,
    @param:StringRes val actionStringResId: Int
)

/** A message to the user of one account, for one place of the app. */
data class AppMessage(val accountId: Long, val location: AppMessageLocation, val category: AppMessageCategory, val text: String)

/** Hands messages from background work to the screen that shows their location. */
class AppMessageDispatcher(private val context: Context) {
    private val _messages = MutableLiveData<Event<AppMessage>>()
    val messages: LiveData<Event<AppMessage>> = _messages

    fun publish(accountId: Long, location: AppMessageLocation, category: AppMessageCategory, @StringRes messageResId: Int) {
        _messages.postValue(Event(AppMessage(accountId, location, category, context.getString(messageResId))))
    }

    fun publishTemplatedError(accountId: Long, location: AppMessageLocation, errorTemplate: ErrorAppMessageTemplate) {
        val resources = context.resources
        val count = errorTemplate.subjectCount
        val text = listOf(
            resources.getQuantityString(errorTemplate.subjectStringResId, count, count),
            resources.getQuantityString(errorTemplate.operationStringResId, count),
            context.getString(errorTemplate.messageStringResId),
            context.getString(errorTemplate.actionStringResId)
        ).joinToString(" ")
        _messages.postValue(Event(AppMessage(accountId, location, AppMessageCategory.ERROR, text)))
    }
}
