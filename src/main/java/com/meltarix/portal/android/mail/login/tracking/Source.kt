package com.meltarix.portal.android.mail.login.tracking

import com.meltarix.portal.android.mail.tracking.TrackerSection

/** Where the login was started from, as its tracking label says it. */
enum class Source(val label: String) {
    APP_START("source=appstart"),
    ADD_ACCOUNT("source=addaccount")
}

/** The login screens' tracking sections. */
enum class LoginTrackerSections : TrackerSection {
    LOGIN_SHOWN,
    LOGIN_SUCCESS,
    LOGIN_FAILED,
    LOGIN_WIZARD_SHOWN,
    LOGIN_WIZARD_ACTIVATED,
    LOGIN_WIZARD_SKIPPED
}
