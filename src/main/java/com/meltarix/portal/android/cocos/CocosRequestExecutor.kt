package com.meltarix.portal.android.cocos

/** Fetches one configuration of type T from the remote configuration (cocos) server. */
interface CocosRequestExecutor<T> {
    /** Starts the request and returns; the callback gets the result on a background thread. */
    fun executeCocosRequest(callback: CocosCallback<T>)
}
