/*
 * Defines what a module implements for the host. It receives the HostApi in onCreate and the host
 * activity in onHostActivityCreated, and it hands out its fragments, settings, push handling,
 * account events, intent resolver, login-wizard steps, purchase set-up, features and attention
 * messages. Most getters are nullable, so a module may return null for those parts.
 */
package com.meltarix.portal.android.lib.moduleintegrator.module

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.module.features.ModuleFeature
import com.meltarix.portal.android.lib.moduleintegrator.module.model.AttentionMessage

/** A module that the host starts and shows in a tab. */
interface ModuleApi {
    fun onCreate(context: Context, hostApi: HostApi, isFirstCreation: Boolean)

    fun onHostActivityCreated(hostActivity: AppCompatActivity)

    fun onAttentionMessageDisplayed(attentionMessageId: Int)

    fun shouldModuleBeEnabled(context: Context): Boolean

    fun isPushSupported(): Boolean

    fun getPush(): Push?

    fun getSettings(): Settings?

    fun getFragments(): Fragments

    fun getAccountEventsHandler(): AccountEvents?

    fun getIntentResolver(): IntentResolver?

    fun getLoginWizardSteps(hostAccount: HostAccount, loginWizardHostCallback: LoginWizardHostCallback): List<LoginWizardStep>

    fun getIAPConfig(): IAPConfig?

    fun getActiveFeatures(): Set<ModuleFeature>

    /**
     * This is asked per HostAccount, so each account can get its own AttentionMessage or null.
     */
    fun getAttentionMessage(hostAccount: HostAccount): AttentionMessage?
}
