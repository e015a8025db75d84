package com.meltarix.portal.android.onlinestorage.account

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId

/** A storage account: one signed-in account of the host. */
data class OnlineStorageAccount(val accountId: AccountId)
