package com.meltarix.portal.android.mail.login.registration

import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.mail.BuildConfig
import javax.inject.Inject

/** The User-Agent of the app's web pages. */
class UserAgentCreator(private val context: Context) {
    fun create(): String = "${context.packageName}/${BuildConfig.VERSION_NAME} (Android ${Build.VERSION.RELEASE})"
}

/** The headers of the web registration page. */
class WebAppHeaderProvider(private val context: Context, private val userAgentCreator: UserAgentCreator) {
    val headers: Map<String, String>
        get() = mapOf("User-Agent" to userAgentCreator.create(), "X-UI-App" to context.packageName)
}

/** The web registration of a new mail address; the registration service is not part of this app. */
class RegistrationActivity : AppCompatActivity() {
    @Inject
    lateinit var headerProvider: WebAppHeaderProvider

    @Inject
    lateinit var mailAdapter: LoginModuleAdapter
}
