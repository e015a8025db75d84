/*
 * Stand-in for the news push service's subscription update (the worker that tells the push server
 * which news the device wants after a configuration change): there is no push server here, so the
 * update is only logged.
 */
package com.meltarix.portal.worker

import android.content.Context
import timber.log.Timber

class NewsPushSubscriptionUpdateWorker {
    class Enqueuer(private val context: Context) {
        fun enqueue() = Timber.v("No news push subscription to update for %s", context.packageName)
    }
}
