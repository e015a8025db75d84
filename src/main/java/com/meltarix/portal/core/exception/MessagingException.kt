package com.meltarix.portal.core.exception

/** A mail operation with the server failed. */
open class MessagingException(message: String, cause: Throwable? = null) : Exception(message, cause)

/** A mail to send is larger than the server takes. */
class MessageTooBigMessagingException : MessagingException("message too big")

/** The device has too little storage left for a message. */
class NoFreeSpaceException : Exception("no free space")
