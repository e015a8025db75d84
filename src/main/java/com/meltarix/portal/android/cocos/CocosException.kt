package com.meltarix.portal.android.cocos

/** A remote configuration request failed; the cause says why. */
class CocosException(message: String?, cause: Throwable? = null) : Exception(message, cause)
