package com.meltarix.portal.android.mail.login.view.wizard

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

const val KEY_TIMESTAMP = "LoginWizard.LastSeenTimestamp"
const val PREFS_NAME = "LoginWizard"

/**
 * A gateway to store the last timestamp, the login_wizard was shown to a user.
 */
class LoginWizardStorage(context: Context) {

    /**
     * Opened on first access, not at construction.
     */
    private val prefs: SharedPreferences by lazy { context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE) }

    /**
     * Read or write the last shown timestamp
     */
    var lastShown: Long
        get() = prefs.getLong(KEY_TIMESTAMP, -1)
        set(value) {
            prefs.edit {
                putLong(KEY_TIMESTAMP, value)
            }
        }

    /**
     * Removes every key in the LoginWizard file, so lastShown then reads -1, the same as never
     * shown.
     */
    fun clean() {
        prefs.edit {
            clear()
        }
    }

}
