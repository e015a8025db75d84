package com.meltarix.portal.commands

import com.meltarix.portal.android.lib.commands.CommandException

/**
 * A queued command failed. A permanent failure will fail again however often it is retried; any
 * other may succeed later.
 */
class QueueException(message: String, cause: Throwable, val isPermanentFailure: Boolean) : CommandException(message, cause)
