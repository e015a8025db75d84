package com.meltarix.portal.util

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

/** Rx schedulers the app makes itself. */
object CustomSchedulers {

    /** A scheduler over its own single thread, so what runs on it runs one after another. */
    @JvmStatic
    fun newSingleThreadExecutorScheduler(): Scheduler = Schedulers.from(Executors.newSingleThreadExecutor())
}
