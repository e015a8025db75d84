/*
 * Holds three lateinit fields that Dagger fills through MonitoringLogWorker_MembersInjector.
 * Reading any of them before then throws UninitializedPropertyAccessException.
 */
package com.meltarix.portal.android.onlinestorage.monitoring

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import javax.inject.Inject

class MonitoringLogWorker {
    @Inject
    lateinit var monitoringLogStore: MonitoringLogStore

    @Inject
    lateinit var remoteLoggerConfig: RemoteLoggerConfig

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager
}
