package com.meltarix.portal.android.onlinestorage.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import java.io.File

/** Where downloaded files are kept, and opening or returning them. */
object FileUtils {

    /** The local copy of a resource: Downloads/<account>/<name>. */
    @JvmStatic
    fun getLocalFile(accountId: AccountId, resource: Resource) =
        File(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), accountId.id), resource.name)

    /** The local copy, when it has been downloaded. */
    @JvmStatic
    fun getFileForUri(accountId: AccountId, resource: Resource): File? =
        getLocalFile(accountId, resource).takeIf(File::isFile)

    /** The type the system knows for the file's extension, else the one the server gave. */
    @JvmStatic
    fun tryGettingSystemSupportedMimeType(context: Context, mimeType: String, name: String): String? =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substringAfterLast('.', "").lowercase()) ?: mimeType

    @JvmStatic
    fun canHandleMimeType(context: Context, mimeType: String?): Boolean =
        mimeType != null && Intent(Intent.ACTION_VIEW).setType(mimeType).resolveActivity(context.packageManager) != null

    @JvmStatic
    fun canDeviceOpenResource(context: Context, accountId: AccountId, resource: Resource) = !resource.isContainer

    @JvmStatic
    fun openResource(activity: Activity, accountId: AccountId, resource: Resource) {
        val file = getFileForUri(accountId, resource) ?: return
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uriFor(activity, file), tryGettingSystemSupportedMimeType(activity, resource.mimeType, resource.name))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, resource.name))
    }

    /** Hands the file back to the app that asked for one. */
    @JvmStatic
    fun returnFile(activity: Activity, accountId: AccountId, resource: Resource) {
        val file = getFileForUri(accountId, resource) ?: return
        activity.setResult(Activity.RESULT_OK, Intent().setData(uriFor(activity, file)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
        activity.finish()
    }

    private fun uriFor(context: Context, file: File) =
        FileProvider.getUriForFile(context, context.packageName + ".cloudfileprovider", file)
}
