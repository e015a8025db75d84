package com.meltarix.portal.android.cocos

import com.meltarix.portal.android.cocos.model.context.CocosContext

/** What a request needs from the app: the server and the context that the server evaluates. */
interface CocosSetup {
    val serverUrl: String

    /** The bundle of the configuration, for servers that keep one per app part; none by default. */
    val bundleId: String?
        get() = null

    /** Headers sent with the request, e.g. the app's user agent. */
    val headers: Map<String, String>
        get() = emptyMap()

    fun getCocosContext(): CocosContext
}
