package com.meltarix.portal.android.mail.login

import android.content.Context
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardStep

/** What the login screens need from the app that hosts them. */
interface LoginModuleAdapter {

    /**
     * Signs in with the address and password and stores the account; its uuid. Throws a
     * LoginException when the server refuses the credentials.
     */
    fun login(emailAddress: String, password: String): String

    fun getLoginWizardSteps(accountUuid: String, loginWizardHostCallback: LoginWizardHostCallback): List<LoginWizardStep>

    fun getAccountId(accountUuid: String): Long

    fun accountListSize(): Int
}

/** The login screens' own settings: the address last signed in with. */
class LoginModulePreferences(context: Context) {
    private val prefs = context.getSharedPreferences("LoginModule", Context.MODE_PRIVATE)

    var lastEmailAddress: String
        get() = prefs.getString("lastEmailAddress", "").orEmpty()
        set(value) = prefs.edit().putString("lastEmailAddress", value).apply()
}
