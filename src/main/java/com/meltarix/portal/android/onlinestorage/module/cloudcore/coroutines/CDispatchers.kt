package com.meltarix.portal.android.onlinestorage.module.cloudcore.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The coroutine dispatchers the module runs its work on. */
object CDispatchers {
    val IO: CoroutineDispatcher = Dispatchers.IO

    val Main: CoroutineDispatcher = Dispatchers.Main
}
