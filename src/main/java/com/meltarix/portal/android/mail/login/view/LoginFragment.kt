/*
 * Runs the e-mail sign-in. LoginFragment reads the two input fields and passes them to
 * LoginFragmentViewModel.login, which publishes LoginState values on stateLiveData. login checks
 * for empty input at once, then signs in and tracks the outcome on Dispatchers.IO, and sets the
 * result back on the main thread. The fragment's observer turns the button on or off and shows the
 * error text. On SignedIn it hands the address and uuid to the activity's LoginActivityViewModel,
 * taken from the activity's store so that both screens share one instance.
 */
package com.meltarix.portal.android.mail.login.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.android.mail.login.R
import com.meltarix.portal.android.mail.login.di.LoginComponentProvider
import com.meltarix.portal.android.mail.login.tracking.LoginTrackerSections
import com.meltarix.portal.android.mail.tracking.Tracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import javax.inject.Inject

/** Sign-in with e-mail address and password. */
class LoginFragment : Fragment() {
    @Inject
    lateinit var loginFragmentViewModelFactory: LoginFragmentViewModelFactory

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so the factory is set before onViewCreated uses
        // it.
        LoginComponentProvider.component.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_login, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // No factory is passed here, so this finds the instance that LoginActivity created with
        // its own factory. The default factory could not build this view model, because its
        // constructor takes arguments.
        val activityViewModel = ViewModelProvider(requireActivity())[LoginActivityViewModel::class.java]
        val viewModel = ViewModelProvider(this, loginFragmentViewModelFactory)[LoginFragmentViewModel::class.java]
        val email = view.findViewById<EditText>(R.id.loginEmail)
        val password = view.findViewById<EditText>(R.id.loginPassword)
        val button = view.findViewById<Button>(R.id.loginButton)
        val error = view.findViewById<TextView>(R.id.loginError)
        // The field is prefilled only on a fresh view; after recreation the EditText restores
        // whatever the user had typed.
        if (savedInstanceState == null) {
            email.setText(activityViewModel.lastEmailAddress)
        }
        // The address is trimmed but the password is not, so spaces in a password are kept.
        button.setOnClickListener { viewModel.login(email.text.toString().trim(), password.text.toString()) }
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            button.isEnabled = state !is LoginState.SigningIn
            error.visibility = if (state is LoginState.Failed) View.VISIBLE else View.GONE
            // Failed shows its string resource. SignedIn saves the trimmed address and passes the
            // uuid up, which is what makes LoginActivity start the wizard.
            when (state) {
                is LoginState.Failed -> error.setText(state.messageResId)
                is LoginState.SignedIn -> activityViewModel.onSignedIn(email.text.toString().trim(), state.accountUuid)
                else -> Unit
            }
        }
    }
}

/** Where a sign-in stands. */
sealed class LoginState {
    /**
     * One shared object, since this state carries no data.
     */
    object SigningIn : LoginState()
    class SignedIn(val accountUuid: String) : LoginState()
    /**
     * Holds a string resource id rather than text, so the message is resolved only when it is
     * shown.
     */
    class Failed(val messageResId: Int) : LoginState()
}

/**
 * Keeps the sign-in state across configuration changes. Work runs in viewModelScope, so it is
 * cancelled when the view model is cleared.
 */
class LoginFragmentViewModel(private val tracker: Tracker, private val loginModuleAdapter: LoginModuleAdapter) : ViewModel() {
    private val _stateLiveData = MutableLiveData<LoginState>()
    val stateLiveData: LiveData<LoginState> = _stateLiveData

    fun login(emailAddress: String, password: String) {
        // Empty input fails at once, with no request and no tracking. For example, an address of
        // only spaces is trimmed by the fragment to an empty string and ends here.
        if (emailAddress.isEmpty() || password.isEmpty()) {
            _stateLiveData.value = LoginState.Failed(R.string.login_error_empty)
            return
        }
        // This is set before the coroutine starts, so the button is already off when work begins.
        _stateLiveData.value = LoginState.SigningIn
        viewModelScope.launch {
            // The try block runs on the IO dispatcher. The assignment to value happens after
            // withContext returns, back on viewModelScope's main dispatcher.
            _stateLiveData.value = withContext(Dispatchers.IO) {
                try {
                    val accountUuid = loginModuleAdapter.login(emailAddress, password)
                    // Success is tracked for the account, with the id looked up from the new uuid.
                    // Because this runs inside the try, an exception from tracking is caught below
                    // like any other.
                    tracker.callTracker(loginModuleAdapter.getAccountId(accountUuid), LoginTrackerSections.LOGIN_SUCCESS)
                    LoginState.SignedIn(accountUuid)
                } catch (e: LoginException) {
                    // LoginException is caught before the general Exception, so rejected
                    // credentials are told apart from every other failure. Only this case tracks
                    // LOGIN_FAILED, without an account.
                    tracker.callAccountIndependentTracker(LoginTrackerSections.LOGIN_FAILED)
                    LoginState.Failed(R.string.login_error_credentials)
                } catch (e: Exception) {
                    // Every other exception is logged with its stack trace and shown as the
                    // connection message.
                    Timber.w(e, "Sign-in failed")
                    LoginState.Failed(R.string.login_error_connection)
                }
            }
        }
    }
}

/**
 * Returns a LoginFragmentViewModel whatever class is asked for.
 */
class LoginFragmentViewModelFactory(private val tracker: Tracker, private val loginModuleAdapter: LoginModuleAdapter) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = LoginFragmentViewModel(tracker, loginModuleAdapter) as T
}
