package com.meltarix.portal.tracking

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.tracking.data.TrackingAccountInfo
import com.meltarix.portal.android.mail.tracking.data.TrackingDeviceInfo
import com.meltarix.portal.android.mail.tracking.data.TrackingPermissions
import com.meltarix.portal.consents.ConsentStatusProvider
import com.meltarix.portal.consents.TracoUserConsentStorage

/** What the mail app tells its tracking about accounts. */
interface TrackingModulePlugin {
    fun getTrackingAccountInfo(accountId: Long): TrackingAccountInfo?

    fun enrichTrustedMailTrackingParameters(folderType: Int, accountId: Long, labels: String): String

    /** The index pixel's labels for the current account on this screen; null without an account. */
    fun getIndexPixelParameters(deviceInfo: TrackingDeviceInfo): String?
}

/** Tracking is allowed for an account unless it opted out of a tracking consent flag. */
class MailTrackingModulePlugin(
    private val preferences: Preferences,
    private val consentStatusProvider: ConsentStatusProvider,
    private val indexPixelParameters: IndexPixelParameters
) : TrackingModulePlugin {
    override fun getTrackingAccountInfo(accountId: Long): TrackingAccountInfo? = preferences.getAccount(accountId)?.let {
        val optedOut = consentStatusProvider.isAnyFlagOptedOutInt(it.uuid, *TracoUserConsentStorage.trackingFlags) == 1
        TrackingAccountInfo(it.uuid, accountId, TrackingPermissions(!optedOut))
    }

    override fun enrichTrustedMailTrackingParameters(folderType: Int, accountId: Long, labels: String): String =
        "$labels&foldername=${MailTrackerHelper.folderTypeToPixelLabel(folderType, accountId)}"

    override fun getIndexPixelParameters(deviceInfo: TrackingDeviceInfo): String? {
        val accounts = preferences.accounts
        val account = preferences.getAccount(preferences.lastUsedAccountId) ?: accounts.firstOrNull() ?: return null
        return getTrackingAccountInfo(account.id)?.let { indexPixelParameters.getIndexPixelParameters(accounts, it, deviceInfo) }
    }
}
