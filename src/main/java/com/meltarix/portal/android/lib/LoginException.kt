package com.meltarix.portal.android.lib

/** The server refused the account's credentials. */
open class LoginException(message: String?, cause: Throwable? = null) : Exception(message, cause)
