package com.meltarix.portal.android.cocos

/** Receives the outcome of a remote configuration request. */
interface CocosCallback<T> {
    fun onSuccess(result: T)

    fun onError(exception: CocosException)
}
