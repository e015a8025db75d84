package com.meltarix.portal.android.onlinestorage.restfsrepository

import android.content.Context
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId

class UserInfoDbAccessor(private val context: Context) {
    private val preferences = context.getSharedPreferences("cloud_user_info", Context.MODE_PRIVATE)

    /** Whether the server has extracted the places of the account's photos, as last reported. */
    fun isGeoDataExtracted(accountId: AccountId) = preferences.getBoolean("geodata." + accountId.id, false)
}
