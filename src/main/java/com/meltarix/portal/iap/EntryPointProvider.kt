package com.meltarix.portal.iap

import com.meltarix.portal.android.inapppurchase.data.EntryPointIntentData

/** The in-app purchase entry points; this app sells nothing, so none leads to a purchase. */
class EntryPointProvider {
    fun getEntryPointIntentData(accountId: Long, entryPoint: String): EntryPointIntentData? = null
}
