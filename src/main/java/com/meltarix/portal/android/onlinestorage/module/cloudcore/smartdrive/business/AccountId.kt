package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business

/** The id of a storage account; written as its plain id, also as a JSON map key. */
data class AccountId(val id: String) {
    override fun toString() = id
}
