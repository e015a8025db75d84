/*
 * Walks a newly signed-in account through the steps that LoginWizardViewModel lists, one page at a
 * time, with position as the index into loginWizardSteps. Activate asks for any missing
 * permissions of the step and then has the view model activate it; the activatedLiveData event
 * that follows moves to the next page. Skip tells the step and moves on at once. next goes to the
 * following page or, after the last one, reports the exit and finishes. position is kept in the
 * saved state, so recreation shows the same page without replacing its fragment.
 */
package com.meltarix.portal.android.mail.login.view.wizard

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.mail.login.R
import com.meltarix.portal.android.mail.login.di.LoginComponentProvider
import com.meltarix.portal.android.mail.login.tracking.LoginTrackerSections
import com.meltarix.portal.android.mail.login.tracking.Source
import com.meltarix.portal.android.mail.tracking.Tracker
import javax.inject.Inject

/**
 * The wizard after a sign-in, one step a page: the modules' steps and the mail's own, as the view
 * model sorts them. "Activate" asks for the step's permissions and then activates it, "skip" goes
 * on; after the last page the wizard closes.
 */
class LoginWizardActivity : AppCompatActivity() {
    @Inject
    lateinit var loginWizardViewModelFactory: LoginWizardViewModelFactory

    @Inject
    lateinit var tracker: Tracker

    private lateinit var viewModel: LoginWizardViewModel
    /**
     * Every handler reads loginWizardSteps[position], so the index must stay below the list size.
     * next is the only place that raises it.
     */
    private var position = 0

    private val permissionRequest = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
        val step = viewModel.loginWizardSteps[position]
        // A permission counts as denied only if the dialog did not grant it and it is still not
        // held. The first such permission supplies the message; if two are refused, only the first
        // one's message is shown.
        val denied = step.requiredPermissions.firstOrNull { results[it.permission] != true && !isGranted(it.permission) }
        // If everything is granted, the same activation runs as from the button. Otherwise the
        // wizard stays on this page.
        if (denied == null) viewModel.activateFeature(step) else Toast.makeText(this, denied.deniedMessage, Toast.LENGTH_LONG).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LoginComponentProvider.component.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_wizard)
        viewModel = ViewModelProvider(this, loginWizardViewModelFactory)[LoginWizardViewModel::class.java]
        // Both extras are required, and a missing one makes !! throw. The activity therefore has
        // to be started through getIntent.
        viewModel.init(Source.valueOf(intent.getStringExtra(EXTRA_SOURCE)!!), intent.getStringExtra(EXTRA_ACCOUNT_UUID)!!)
        // The restored index keeps the same page after rotation. A fresh start begins at the first
        // step.
        position = savedInstanceState?.getInt(STATE_POSITION) ?: 0
        // Tracked once for each wizard, not again on recreation.
        if (savedInstanceState == null) viewModel.trackAddAccountSuccessEvent(LoginTrackerSections.LOGIN_SUCCESS)

        findViewById<Button>(R.id.loginWizardActivateButton).setOnClickListener {
            val step = viewModel.loginWizardSteps[position]
            // Only permissions not yet held are requested. A step with none, such as the success
            // page, activates at once.
            val missing = step.requiredPermissions.map { it.permission }.filterNot(::isGranted)
            if (missing.isEmpty()) viewModel.activateFeature(step) else permissionRequest.launch(missing.toTypedArray())
        }
        findViewById<Button>(R.id.loginWizardSkipButton).setOnClickListener {
            // Skip first tells the step, then tracks the index it is leaving, then advances. The
            // tracked position is therefore the page that was skipped.
            viewModel.loginWizardSteps[position].onSkipButtonClicked()
            viewModel.trackWizardPageEvent(LoginTrackerSections.LOGIN_WIZARD_SKIPPED, position)
            next()
        }
        viewModel.activatedLiveData.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                // The activation is tracked at the current position before next changes it. A null
                // from getContentIfNotHandled leaves the page as it is.
                viewModel.trackWizardPageEvent(LoginTrackerSections.LOGIN_WIZARD_ACTIVATED, position)
                next()
            }
        }
        viewModel.progressLiveData.observe(this) { event ->
            event.getContentIfNotHandled()?.let { findViewById<View>(R.id.loginWizardProgress).visibility = if (it) View.VISIBLE else View.GONE }
        }
        viewModel.errorMessageLiveData.observe(this) { event ->
            event.getContentIfNotHandled()?.let { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
        }
        // A fresh start adds the first fragment. After recreation the restored fragment stays, and
        // only the buttons, which live in the activity, are refreshed.
        show(savedInstanceState == null)
    }

    private fun isGranted(permission: String) = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

    private fun next() {
        // With three steps, position 2 is the last one: 3 < 3 fails, so the wizard reports its
        // exit and finishes instead of reading past the list.
        if (position + 1 < viewModel.loginWizardSteps.size) {
            position++
            show(true)
        } else {
            viewModel.onLoginWizardExited()
            finish()
        }
    }

    private fun show(replace: Boolean) {
        val step = viewModel.loginWizardSteps[position]
        if (replace) {
            // replace keeps a single step fragment in the container. SHOWN is tracked together
            // with the replace, so pages restored on recreation are not counted twice.
            supportFragmentManager.beginTransaction().replace(R.id.loginWizardContainer, LoginWizardFragment.newInstance(step)).commit()
            viewModel.trackWizardPageEvent(LoginTrackerSections.LOGIN_WIZARD_SHOWN, position)
        }
        findViewById<Button>(R.id.loginWizardActivateButton).text = step.activateButtonText
        findViewById<Button>(R.id.loginWizardSkipButton).apply {
            text = step.skipButtonText
            // An empty skip text hides the button, as on the success page.
            visibility = if (step.skipButtonText.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The index is all the activity saves itself; the fragment manager restores the page's
        // fragment.
        outState.putInt(STATE_POSITION, position)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Leaving with back reports the exit just as finishing the last page does, so the view
        // model learns of both ways out.
        viewModel.onLoginWizardExited()
        @Suppress("DEPRECATION")
        super.onBackPressed()
    }

    companion object {
        private const val EXTRA_SOURCE = "LoginWizardActivity.source"
        private const val EXTRA_ACCOUNT_UUID = "LoginWizardActivity.accountUuid"
        private const val STATE_POSITION = "position"

        @JvmStatic
        fun getIntent(context: Context, source: Source, accountUuid: String): Intent =
            Intent(context, LoginWizardActivity::class.java).putExtra(EXTRA_SOURCE, source.name).putExtra(EXTRA_ACCOUNT_UUID, accountUuid)
    }
}
