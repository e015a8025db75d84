/*
 * Tests feedback in three ways. It opens the dialog from HostActivity's options menu and checks
 * the chooser intent that sending starts. It checks FeedbackBuilder's text with the settings
 * consent on and then off. It checks the static test-group mapping. accountWithTestGroup writes a
 * test group under the account's uuid key and reloads the account so it carries that value.
 */
package com.meltarix.portal.ui.compose

import android.content.Context
import android.content.Intent
import android.widget.EditText
import com.meltarix.portal.MailTestData
import com.meltarix.portal.MailTestData.waitUntil
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.feedbackdialog.ui.FeedbackBottomSheetDialog
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.sync.AppWorkRule
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.main.MainFragment
import de.web.mobile.android.mail.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The feedback dialog from the mail tab's options menu, and the feedback mail's text. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    @get:Rule
    val appWork = AppWorkRule()

    private val context: Context get() = RuntimeEnvironment.getApplication()

    private fun accountWithTestGroup(email: String, testGroup: String?): Account {
        val account = MailTestData.account(email)
        // Putting a null value into SharedPreferences removes the key, which is how the null case
        // below is stored.
        ComponentProvider.getApplicationComponent().preferences.preferences.edit()
            .putString(account.uuid + ".testgroup", testGroup).commit()
        // Reloads the account from preferences, because the object made before the write does not
        // hold the new test group.
        return ComponentProvider.getApplicationComponent().preferences.getAccount(account.uuid)!!
    }

    @Test
    fun feedbackFromTheMenuGoesToAMailApp() {
        MailTestData.account("anna@web.de")
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // Waits until the main fragment has child fragments, so the mail tab is in place before
        // the menu item is clicked.
        waitUntil { (activity.getCurrentMainFragment() as? MainFragment)?.childFragmentManager?.fragments?.isNotEmpty() == true }

        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_give_feedback))
        waitUntil { activity.supportFragmentManager.findFragmentByTag("feedback_dialog") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("feedback_dialog") as FeedbackBottomSheetDialog
        dialog.requireView().findViewById<EditText>(R.id.feedbackDialogText).setText("Nice app")
        dialog.requireView().findViewById<android.view.View>(R.id.feedbackDialogSend).performClick()

        // Sending starts a chooser, and the mail intent is carried inside it as EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        val text = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.startsWith("Nice app"))
        assertTrue(text, text.contains("Version: 7.5.2 (404318) release"))
        assertTrue(text, text.contains("anna@web.de {"))
        // The subject names oneinbox and maillist_filter.
        assertEquals("Feedback on oneinbox (maillist_filter)", mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun accountsAndSettingsOnlyWithTheUsersConsent() {
        MailTestData.account("anna@web.de")
        val builder = ComponentProvider.getApplicationComponent().feedbackBuilder
        // With the default settings, the text includes the app settings.
        assertTrue(builder.getFeedbackText().contains("Allow screenshots: enabled"))
        // Once feedback_settings is false, the text must drop the account address and the app
        // settings section but keep the device section.
        context.getSharedPreferences("GeneralPreferencePreferences", Context.MODE_PRIVATE).edit()
            .putBoolean("feedback_settings", false).commit()
        val text = builder.getFeedbackText()
        assertFalse(text.contains("anna@web.de"))
        assertFalse(text.contains("-- App Settings --"))
        assertTrue(text.contains("-- Device --"))
    }

    @Test
    fun testGroupOfOneInboxOnly() {
        // Only "oneinbox_B_2" maps to a value, "ext1ib:B2". A different prefix, a bare "oneinbox"
        // or no group at all each give an empty string.
        assertEquals("ext1ib:B2", FeedbackBuilder.getTestGroup(accountWithTestGroup("a@web.de", "oneinbox_B_2")))
        assertEquals("", FeedbackBuilder.getTestGroup(accountWithTestGroup("b@web.de", "darkmode_A")))
        assertEquals("", FeedbackBuilder.getTestGroup(accountWithTestGroup("c@web.de", "oneinbox")))
        assertEquals("", FeedbackBuilder.getTestGroup(accountWithTestGroup("d@web.de", null)))
    }
}
