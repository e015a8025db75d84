package com.meltarix.portal.android.onlinestorage.push

/** Hands the module's push messages to their handler by type. */
class PushMessageHandler(private val writableSharePushDataHandler: WritableSharePushDataHandler) {
    fun handlePushMessage(data: Map<String, String>) {
        if (data[KEY_TYPE] == TYPE_WRITABLE_SHARE) writableSharePushDataHandler.handle(data)
    }

    companion object {
        const val KEY_TYPE = "type"
        const val TYPE_WRITABLE_SHARE = "writableShare"
    }
}
