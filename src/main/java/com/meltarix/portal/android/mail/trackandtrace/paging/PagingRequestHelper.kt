package com.meltarix.portal.android.mail.trackandtrace.paging

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.Executor

/**
 * Runs at most one request of each [RequestType] at a time. A request reports its end through its
 * [Request.Callback]; failed requests are kept until [retryAllFailed] runs them again on the executor.
 */
class PagingRequestHelper(private val retryExecutor: Executor) {
    enum class RequestType { INITIAL, AFTER }

    fun interface Request {
        fun run(callback: Callback)

        class Callback internal constructor(private val type: RequestType, private val request: Request, private val helper: PagingRequestHelper) {
            fun recordSuccess() = helper.finish(type, null, null)

            fun recordFailure(throwable: Throwable) = helper.finish(type, request, throwable)
        }
    }

    /** The types running and the last failure of each type. */
    data class StatusReport(val running: Set<RequestType>, val failures: Map<RequestType, Throwable>)

    private val lock = Any()
    private val running = mutableSetOf<RequestType>()
    private val failed = mutableMapOf<RequestType, Pair<Request, Throwable>>()
    private val listeners = mutableListOf<(StatusReport) -> Unit>()

    fun addListener(listener: (StatusReport) -> Unit) = synchronized(lock) { listeners.add(listener) }

    /** Runs the request on this thread unless one of its type runs; true when it ran. */
    fun runIfNotRunning(type: RequestType, request: Request): Boolean {
        synchronized(lock) {
            if (!running.add(type)) return false
            failed.remove(type)
        }
        report()
        request.run(Request.Callback(type, request, this))
        return true
    }

    fun retryAllFailed(): Boolean {
        val retries = synchronized(lock) { failed.toMap().also { failed.clear() } }
        retries.forEach { (type, failure) -> retryExecutor.execute { runIfNotRunning(type, failure.first) } }
        return retries.isNotEmpty()
    }

    private fun finish(type: RequestType, request: Request?, throwable: Throwable?) {
        synchronized(lock) {
            running.remove(type)
            if (request != null && throwable != null) failed[type] = request to throwable
        }
        report()
    }

    private fun report() {
        val report = synchronized(lock) { StatusReport(running.toSet(), failed.mapValues { it.value.second }) }
        synchronized(lock) { listeners.toList() }.forEach { it(report) }
    }
}

/** LOADING while a request runs, else the failure of the last failed type, else LOADED. */
fun PagingRequestHelper.createStatusLiveData(): LiveData<NetworkState> {
    val liveData = MutableLiveData<NetworkState>()
    addListener { report ->
        liveData.postValue(when {
            report.running.isNotEmpty() -> NetworkState.LOADING
            report.failures.isNotEmpty() -> NetworkState.error(report.failures.values.first())
            else -> NetworkState.LOADED
        })
    }
    return liveData
}
