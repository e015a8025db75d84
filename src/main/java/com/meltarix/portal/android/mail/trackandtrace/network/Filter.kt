package com.meltarix.portal.android.mail.trackandtrace.network

/** A filter of the orders list; the server is asked with each filter's name. */
interface Filter

enum class AttachmentsFilter : Filter { ALL, ATTACHMENT }

enum class UnreadFilter : Filter { ALL, UNREAD }
