/*
 * Holds two checks on a resource as instance methods that delegate to FileUtils: one decides
 * whether the device can open a resource of its resolved type, the other whether a local file is
 * found for it.
 */
package com.meltarix.portal.android.onlinestorage.utils

import android.content.Context

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

class FileUtilsWrapper {

    fun deviceCanHandleFileType(resource: Resource, selectedAccountId: AccountId, context: Context): Boolean {
        val mimeType = FileUtils.tryGettingSystemSupportedMimeType(context, resource.mimeType, resource.name)
        return FileUtils.canHandleMimeType(context, mimeType) && !"*/*".equals(mimeType, ignoreCase = true) && FileUtils.canDeviceOpenResource(
                context,
                selectedAccountId,
                resource
        )
    }

    fun isFileOnDisk(resource: Resource, accountId: AccountId): Boolean = FileUtils.getFileForUri(accountId, resource) != null
}
