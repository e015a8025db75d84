package com.meltarix.portal.android.onlinestorage.shares

import android.content.Context
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper

class SharesRepository(private val resourceHelper: ResourceHelper, private val onlineStorageAccountManager: OnlineStorageAccountManager, private val context: Context, private val repositoryHelper: RepositoryHelper)
