package com.meltarix.portal.commands.mail.rest

import com.meltarix.portal.android.lib.commands.CommandException

/** A folder could not be created because the account has as many folders as it may have. */
class FolderQuotaExceededException(message: String, cause: Throwable? = null) : CommandException(message, cause)
