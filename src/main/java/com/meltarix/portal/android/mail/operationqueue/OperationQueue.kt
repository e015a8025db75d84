package com.meltarix.portal.android.mail.operationqueue

import android.content.Context
import com.meltarix.portal.worker.RetryOperationsWorker
import timber.log.Timber
import java.util.concurrent.Executors

/**
 * Runs operations one after another on its own thread. An operation that asks for a retry waits,
 * with those queued for later, until [retry] (RetryOperationsWorker, once the device is online).
 */
class OperationQueue(private val context: Context) {
    private val executor = Executors.newSingleThreadExecutor()
    private val waiting = mutableListOf<Operation<*>>()

    fun enqueue(operation: Operation<*>) {
        operation.preQueueStep()
        executor.execute { run(operation) }
    }

    /** Keeps the operation for the next retry without running it now. */
    fun enqueueForRetry(operation: Operation<*>) {
        synchronized(waiting) { waiting += operation }
    }

    /** Runs the waiting operations again. */
    fun retry() {
        val operations = synchronized(waiting) { waiting.toList().also { waiting.clear() } }
        operations.forEach { executor.execute { run(it) } }
    }

    private fun run(operation: Operation<*>) {
        val result = try {
            operation.onExecute()
        } catch (e: Exception) {
            OperationResult.FAILED("${operation.getType()} failed", e)
        }
        if (result is OperationResult.SUCCESS) {
            return
        }
        Timber.w(result.exception, "%s: %s", operation.getType(), result.message)
        operation.onError(result)
        if (result is OperationResult.RETRY) {
            enqueueForRetry(operation)
            RetryOperationsWorker.Enqueuer(context).enqueue()
        }
    }
}
