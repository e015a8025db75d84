package com.meltarix.portal.android.onlinestorage.push

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository

class WritableSharePushDataHandler(private val shareNotificationsManager: ShareNotificationsManager, private val onlineStorageAccountManager: OnlineStorageAccountManager, private val resourceRepository: ResourceRepository) {
    /** A push that files were added to a writable share folder names the folder. */
    fun handle(data: Map<String, String>) = shareNotificationsManager.showWritableShareNotification(data[KEY_FOLDER_NAME].orEmpty())

    companion object {
        const val KEY_FOLDER_NAME = "folderName"
    }
}
