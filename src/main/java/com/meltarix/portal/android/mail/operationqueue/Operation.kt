package com.meltarix.portal.android.mail.operationqueue

/** The kind of an operation. */
interface OperationType

/** How an operation's run ended. */
sealed class OperationResult(val message: String, val exception: Throwable?) {
    class SUCCESS : OperationResult("", null)

    /** Failed for good: the operation's local changes are undone. */
    class FAILED(message: String, exception: Throwable? = null) : OperationResult(message, exception)

    /** May pass later: the operation waits for the next retry, for the internet when [scheduleForInternet]. */
    class RETRY(message: String, exception: Throwable?, val scheduleForInternet: Boolean) : OperationResult(message, exception)
}

/** A change that the [OperationQueue] carries to the server, with its [data]. */
abstract class Operation<T>(val data: T) {

    /** Runs when the operation is queued, before it runs: the change as this device sees it at once. */
    open fun preQueueStep() = Unit

    /** Runs on the queue's thread. */
    abstract fun onExecute(): OperationResult

    /** Told of a run that ended with FAILED or RETRY. */
    open fun onError(operationResult: OperationResult) = Unit

    abstract fun getType(): OperationType
}
