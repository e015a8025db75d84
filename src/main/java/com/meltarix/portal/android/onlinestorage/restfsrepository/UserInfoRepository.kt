/*
 * Answers whether the photo places of an account have been extracted by asking UserInfoDbAccessor,
 * treating a missing account as not extracted.
 */
package com.meltarix.portal.android.onlinestorage.restfsrepository

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId

class UserInfoRepository(private val userInfoDbAccessor: UserInfoDbAccessor, private val onlineStorageAccountManager: OnlineStorageAccountManager) {
    /**
     * A null id short-circuits to false without reading preferences.
     */
    fun isGeoDataExtracted(accountId: AccountId?) = accountId != null && userInfoDbAccessor.isGeoDataExtracted(accountId)
}
