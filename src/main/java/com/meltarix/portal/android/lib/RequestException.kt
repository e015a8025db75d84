package com.meltarix.portal.android.lib

/** A request to a server failed. */
open class RequestException(message: String?, cause: Throwable? = null) : Exception(message, cause)
