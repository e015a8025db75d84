/*
 * Drives the login screen with the server's credentials and checks the result. A correct password
 * stores one account and makes the host activity show the synced inbox. A wrong password shows an
 * error, stores nothing and keeps the screen open. Both tests go through signInOnScreen, which
 * starts LoginActivity, fills in both fields and clicks the button. The rest happens
 * asynchronously, so the tests wait on the view state with waitFor.
 */
package com.meltarix.portal.sync

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.mail.login.view.LoginActivity
import com.meltarix.portal.mail.maillist.ui.MailListEmptyView
import com.meltarix.portal.sync.MailServerSupport.Companion.component
import com.meltarix.portal.sync.MailServerSupport.Companion.waitFor
import com.meltarix.portal.ui.HostActivity
import de.web.mobile.android.mail.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Sign-in on the login screen, as the mail tab of a user without an account offers it. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @get:Rule
    val appWork = AppWorkRule()

    @Before
    fun pointApp() = mailServer.pointAppAtServer()

    /**
     * The activity is returned unfinished, and callers wait for the outcome.
     */
    private fun signInOnScreen(intent: Intent, password: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        login.findViewById<EditText>(R.id.loginEmail).setText(MailServerSupport.EMAIL)
        login.findViewById<EditText>(R.id.loginPassword).setText(password)
        login.findViewById<Button>(R.id.loginButton).performClick()
        return login
    }

    @Test
    fun mailTabWithoutAccountLeadsToSignInAndThenShowsTheSyncedInbox() {
        // No account exists yet, so the mail list shows its empty view.
        val host = Robolectric.buildActivity(HostActivity::class.java).setup()
        val empty = host.get().findViewById<MailListEmptyView>(R.id.mailListEmptyView)
        waitFor { empty.visibility == View.VISIBLE }
        empty.binding.mailListEmptyFolderLayout.emptyFolderButton.performClick()
        // The empty view's button must have started the login screen. That intent is reused for
        // the sign-in below.
        val intent = shadowOf(host.get()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)

        val login = signInOnScreen(intent, MailServerSupport.PASSWORD)
        // A successful sign-in finishes the login screen.
        waitFor { login.isFinishing }
        // single fails unless exactly one account was stored.
        val account = component.preferences.accounts.single()
        assertEquals(MailServerSupport.EMAIL, account.email)
        assertEquals("Posteingang", account.inboxFolderName)

        // The host is paused and resumed, as when coming back from the login screen, so it shows
        // the new account's inbox.
        host.pause().resume()
        val rows = host.get().findViewById<RecyclerView>(R.id.mail_list_view)
        // The inbox holds 12 mails after the first sync.
        waitFor { rows.childCount > 0 && rows.adapter!!.itemCount == 12 }
        // The first row is the first mail of the synced inbox.
        assertEquals("Grillabend am Samstag", rows.getChildAt(0).findViewById<TextView>(R.id.txtSubject).text.toString())
    }

    @Test
    fun wrongPasswordIsRefusedAndStoresNoAccount() {
        // This opens the login screen directly with the add-account source, with no host activity.
        val login = signInOnScreen(LoginActivity.getIntent(component.applicationContext,
            com.meltarix.portal.android.mail.login.tracking.Source.ADD_ACCOUNT), "wrong")
        val error = login.findViewById<TextView>(R.id.loginError)
        // The error is shown asynchronously, once the server has answered.
        waitFor { error.visibility == View.VISIBLE }
        assertEquals("The e-mail address or the password is not correct.", error.text.toString())
        assertTrue(component.preferences.accounts.isEmpty())
        // The screen stays open after a failed login.
        assertTrue(!login.isFinishing)
    }

    companion object {
        @JvmField
        @ClassRule
        val mailServer = MailServerSupport()
    }
}
