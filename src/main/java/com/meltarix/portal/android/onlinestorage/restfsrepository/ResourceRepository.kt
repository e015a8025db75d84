package com.meltarix.portal.android.onlinestorage.restfsrepository

import android.content.Context
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper

class ResourceRepository(private val onlineStorageAccountManager: OnlineStorageAccountManager, private val context: Context, private val resourceHelper: ResourceHelper) {
    fun getResourceName(resourceId: String): String = notJoined()

    fun moveToTrash(resources: Collection<Resource>): Unit = notJoined()

    fun rename(resource: Resource, newName: String): Unit = notJoined()

    /** The storage REST client that makes these calls joins here. */
    private fun notJoined(): Nothing = throw UnsupportedOperationException("The storage server client is not joined yet")
}
