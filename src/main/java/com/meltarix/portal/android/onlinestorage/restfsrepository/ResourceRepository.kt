/*
 * Turns calls about the selected account's resources into FullRestFSClientImpl requests. Each call
 * looks up the account id anew and converts the replies with ToResourceConverter. A call may throw
 * IllegalStateException when no account is selected, or whatever SmartDriveException the client
 * raises.
 */
package com.meltarix.portal.android.onlinestorage.restfsrepository

import android.content.Context
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.converter.ToResourceConverter
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper

/** Changes to the selected account's resources on the storage server; each call blocks. */
class ResourceRepository(private val onlineStorageAccountManager: OnlineStorageAccountManager, private val context: Context, private val resourceHelper: ResourceHelper) {
    /**
     * A getter, so every access builds a new client, which injects itself in its init block.
     */
    private val client get() = FullRestFSClientImpl()

    /**
     * Fetches the whole resource, with its children when it is a folder, only to read its name.
     */
    fun getResourceName(resourceId: String): String = client.getResource(accountId(), resourceId).info.name

    /** The folders in a folder, for choosing where to copy or move to. */
    fun getFolders(resourceId: String): List<Resource> =
        ToResourceConverter.convert(client.getResource(accountId(), resourceId).info.children, true).filter { it.isContainer }

    /**
     * Sends only the ids. An empty collection still sends a request, with an empty "ids" list.
     */
    fun moveToTrash(resources: Collection<Resource>) = client.moveToTrash(accountId(), resources.map { it.resourceId })

    fun rename(resource: Resource, newName: String) = client.rename(accountId(), resource.resourceId, newName)

    /**
     * A 409 reply surfaces as a SmartDriveException of type GENERAL_DUPLICATE_FOLDER.
     */
    fun createFolder(parentResourceId: String, name: String): Resource =
        ToResourceConverter.convert(client.createFolder(accountId(), parentResourceId, name))

    fun copy(resourceIds: List<String>, targetResourceId: String) = client.copy(accountId(), resourceIds, targetResourceId)

    fun move(resourceIds: List<String>, targetResourceId: String) = client.move(accountId(), resourceIds, targetResourceId)

    /**
     * The client is evaluated first and then this, so with no selected account the client object
     * is already built but no request is sent.
     */
    private fun accountId(): AccountId =
        onlineStorageAccountManager.getSelectedAccountId() ?: throw IllegalStateException("No storage account is signed in")
}
