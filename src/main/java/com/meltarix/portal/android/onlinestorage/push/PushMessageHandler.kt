package com.meltarix.portal.android.onlinestorage.push

class PushMessageHandler(private val writableSharePushDataHandler: WritableSharePushDataHandler)
