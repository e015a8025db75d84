package com.meltarix.portal.android.mail.trusteddialog

import android.content.Context
import androidx.core.content.edit
import com.meltarix.portal.android.cocos.CocosCallback
import com.meltarix.portal.android.cocos.CocosException
import com.meltarix.portal.android.cocos.DefaultCocosRequestExecutor
import com.meltarix.portal.android.cocos.TypeConstructor
import com.meltarix.portal.android.cocos.configurationtypes.AppConfigurationType
import com.meltarix.portal.android.mail.trackandtrace.Mail
import com.meltarix.portal.android.mail.trusteddialog.network.TrustedDialogCocosConfiguration
import okhttp3.OkHttpClient
import timber.log.Timber

/** What the trusted-sender dialog of a mail shows: the sender's seal and logo, and the page that explains them. */
data class TrustedConfiguration(val sealUid: String?, val logoUri: String?, val infoUrl: String?)

/** The trusted-sender dialog's remote configuration. */
class TrustedDialogConfig(var enabled: Boolean = false, var infoUrl: String? = null)

/** Keeps the trusted-sender dialog's configuration as last fetched, and applies it to mails. */
class TrustedDialogRepo(context: Context) {
    private val store = context.getSharedPreferences("TrustedDialogConfig", Context.MODE_PRIVATE)

    /** Fetches the dialog's configuration and keeps it once it arrives; a failure keeps the last one. */
    fun updateConfig(configuration: TrustedDialogCocosConfiguration, okHttpClient: OkHttpClient) =
        DefaultCocosRequestExecutor<TrustedDialogConfig>(configuration, TypeConstructor.constructType(TrustedDialogConfig::class.java),
            false, AppConfigurationType(), okHttpClient).executeCocosRequest(object : CocosCallback<TrustedDialogConfig> {
            override fun onSuccess(result: TrustedDialogConfig) = applyConfig(result)

            override fun onError(exception: CocosException) = Timber.w(exception, "Trusted dialog configuration not fetched")
        })

    fun applyConfig(config: TrustedDialogConfig) = store.edit {
        putBoolean(KEY_ENABLED, config.enabled)
        putString(KEY_INFO_URL, config.infoUrl)
    }

    /** Null while the dialog is switched off, and for a mail of a sender with neither seal nor logo. */
    fun createTrustedConfiguration(mail: Mail): TrustedConfiguration? {
        val logo = mail.trustedLogoExternalUri ?: mail.trustedLogoId
        if (!store.getBoolean(KEY_ENABLED, false) || (mail.trustedEmailSealUId == null && logo == null)) return null
        return TrustedConfiguration(mail.trustedEmailSealUId, logo, store.getString(KEY_INFO_URL, null))
    }

    private companion object {
        const val KEY_ENABLED = "enabled"
        const val KEY_INFO_URL = "info_url"
    }
}
