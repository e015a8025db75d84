/*
 * Hosts the sign-in form and, once an account is signed in, hands over to the login wizard.
 * LoginActivity injects its factory, builds LoginActivityViewModel through it, and records the
 * login-shown event only on a fresh start. LoginFragment reaches the same view model instance and
 * calls onSignedIn, which saves the typed address and posts the account uuid to signedInLiveData.
 * The activity observes that value, starts the wizard with the same Source, and finishes. The
 * Source travels in the intent as its enum name.
 */
package com.meltarix.portal.android.mail.login.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.android.mail.login.LoginModulePreferences
import com.meltarix.portal.android.mail.login.R
import com.meltarix.portal.android.mail.login.di.LoginComponentProvider
import com.meltarix.portal.android.mail.login.tracking.Source
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardActivity
import com.meltarix.portal.android.mail.tracking.ReachTracker
import com.meltarix.portal.android.mail.tracking.Tracker
import javax.inject.Inject

/**
 * The login screen: shows [LoginFragment]; once an account is signed in it starts the
 * new account's login wizard above the "return_intent", if one was given, and closes.
 */
class LoginActivity : AppCompatActivity() {
    @Inject
    lateinit var loginActivityViewModelFactory: LoginActivityViewModelFactory

    @Inject
    lateinit var tracker: Tracker

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before the view model is built below, because the factory is a
        // lateinit field.
        LoginComponentProvider.component.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        val viewModel = ViewModelProvider(this, loginActivityViewModelFactory)[LoginActivityViewModel::class.java]
        // A missing extra falls back to ADD_ACCOUNT. An extra that names no Source constant makes
        // valueOf throw IllegalArgumentException.
        val source = intent.getStringExtra(EXTRA_SOURCE)?.let { Source.valueOf(it) } ?: Source.ADD_ACCOUNT
        // Only a fresh start tracks the screen and adds the fragment. After recreation the
        // fragment manager restores LoginFragment, so adding it again would stack a second form
        // and count the view twice.
        if (savedInstanceState == null) {
            viewModel.onShown(source)
            supportFragmentManager.beginTransaction().add(R.id.loginContainer, LoginFragment()).commit()
        }
        viewModel.signedInLiveData.observe(this) { accountUuid ->
            // The new account's login wizard opens above the screen to return to.
            val wizard = LoginWizardActivity.getIntent(this, source, accountUuid)
            @Suppress("DEPRECATION")
            startActivities(listOfNotNull(intent.getParcelableExtra<Intent>("return_intent"), wizard).toTypedArray())
            // The form leaves the back stack, so back from the wizard does not return to the
            // sign-in form.
            finish()
        }
    }

    companion object {
        private const val EXTRA_SOURCE = "LoginActivity.source"

        @JvmStatic
        fun getIntent(context: Context, source: Source): Intent =
            Intent(context, LoginActivity::class.java).putExtra(EXTRA_SOURCE, source.name)
    }
}

/** The login screen's state: the address to offer and whether an account was signed in. */
class LoginActivityViewModel(
    private val reachTracker: ReachTracker,
    @Suppress("unused") private val loginModuleAdapter: LoginModuleAdapter,
    private val loginModulePreferences: LoginModulePreferences
) : ViewModel() {
    /**
     * This is the only writable handle. Others see it read-only through signedInLiveData.
     */
    private val _signedInLiveData = MutableLiveData<String>()

    /** The uuid of the signed-in account. */
    val signedInLiveData: LiveData<String> = _signedInLiveData

    /**
     * Read from the preferences on each access; it is not cached in the view model.
     */
    val lastEmailAddress: String
        get() = loginModulePreferences.lastEmailAddress

    fun onShown(source: Source) = reachTracker.trackLoginShown(source)

    /**
     * The address is saved before the uuid is posted, so it is already written when the observer
     * starts the wizard. Setting value has to happen on the main thread.
     */
    fun onSignedIn(emailAddress: String, accountUuid: String) {
        loginModulePreferences.lastEmailAddress = emailAddress
        _signedInLiveData.value = accountUuid
    }
}

/**
 * Ignores modelClass and always returns a LoginActivityViewModel cast to T. The requests shown ask
 * only for that class.
 */
class LoginActivityViewModelFactory(
    private val reachTracker: ReachTracker,
    private val loginModuleAdapter: LoginModuleAdapter,
    private val loginModulePreferences: LoginModulePreferences
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        LoginActivityViewModel(reachTracker, loginModuleAdapter, loginModulePreferences) as T
}
