package com.meltarix.portal.queue

import com.meltarix.portal.android.mail.operationqueue.OperationType
import com.meltarix.portal.commands.QueueException
import java.io.IOException

/** What an operation moves between two folders. */
interface MailOperationData {
    val sourceFolderId: Long
    val destinationFolderId: Long
}

/** The mail operations of the queue. */
enum class MailOperations : OperationType {
    MOVE,
    LIST_FOLDERS,
    REFRESH_FOLDER
}

object OperationHelper {

    /** A failure that a connection may cure: its retry waits for the internet. */
    @JvmStatic
    fun shouldScheduleForInternet(e: QueueException): Boolean = e.cause is IOException
}
