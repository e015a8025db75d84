package com.meltarix.portal.android.onlinestorage.explorer

import android.net.Uri
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId

/** Files picked for upload into a folder of an account. */
data class UploadRequest(val accountId: AccountId, val targetFolderResourceId: String, val uris: List<Uri>)
