/*
 * Saves and reads one sort order per account and folder in the module's shared preferences.
 */
package com.meltarix.portal.android.onlinestorage.fragment.sortorder

import android.content.Context
import androidx.core.content.edit
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import com.meltarix.portal.android.onlinestorage.utils.modulePreferences

/** The sort order chosen for each folder of an account; by name, A to Z, until one is chosen. */
class SortOrderStore(context: Context) {
    private val preferences = context.modulePreferences()

    /**
     * If no value is stored, or fromString turns the stored value into null, the result is
     * NAME_ASC.
     */
    fun getSortOrder(accountId: AccountId?, resourceId: String): SortOrder =
        SortOrder.fromString(preferences.getString(key(accountId, resourceId), null)) ?: SortOrder.NAME_ASC

    /**
     * Written with apply, so the call returns before the value reaches disk.
     */
    fun setSortOrder(accountId: AccountId?, resourceId: String, sortOrder: SortOrder) =
        preferences.edit { putString(key(accountId, resourceId), sortOrder.value) }

    /**
     * A null account id is written as "null", so all calls with a null account share keys with
     * each other.
     */
    private fun key(accountId: AccountId?, resourceId: String) = "sortorder.$accountId.$resourceId"
}
