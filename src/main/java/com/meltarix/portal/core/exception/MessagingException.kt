package com.meltarix.portal.core.exception

/** A mail operation with the server failed. */
class MessagingException(message: String, cause: Throwable? = null) : Exception(message, cause)
