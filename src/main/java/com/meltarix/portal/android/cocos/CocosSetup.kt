package com.meltarix.portal.android.cocos

import com.meltarix.portal.android.cocos.model.context.CocosContext

/** What a request needs from the app: the server and the context that the server evaluates. */
interface CocosSetup {
    val serverUrl: String

    fun getCocosContext(): CocosContext
}
