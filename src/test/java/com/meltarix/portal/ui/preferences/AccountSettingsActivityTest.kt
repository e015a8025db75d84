/*
 * Robolectric tests of account deletion. One test goes through the settings screen's delete menu
 * item and its confirmation dialog; the other calls onAccountDeletionConfirmed directly through
 * deleteConfirmed. Both build two accounts with mails and attachments via MailTestData. They check
 * that the deleted account's preferences, folders, mails, attachments, files and notifications
 * disappear while the other account remains. WorkManager is reset before each test, and component
 * is looked up anew on every access.
 */
package com.meltarix.portal.ui.preferences

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.DialogFragment
import com.meltarix.portal.MailTestData
import com.meltarix.portal.MailTestData.database
import com.meltarix.portal.MailTestData.waitUntil
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.sync.AppWorkRule
import com.meltarix.portal.sync.MailServerSupport
import de.web.mobile.android.mail.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The account settings screen's deletion of an account, and the cleaner's rules. */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsActivityTest {
    @get:Rule
    val appWork = AppWorkRule()

    private val component get() = ComponentProvider.getApplicationComponent()

    @Before
    fun freshWorkManager() = MailServerSupport.freshWorkManager()

    @Test
    fun deleteFromTheMenuWipesOnlyThatAccountAndClosesWithOk() {
        val anna = MailTestData.account("anna@x.de")
        val ben = MailTestData.account("ben@x.de")
        val annaMail = MailTestData.mail(anna, MailTestData.folder(anna, "INBOX", 0), "a1", 1L)
        MailTestData.attachment(annaMail, "a.pdf", "application/pdf")
        val benMail = MailTestData.mail(ben, MailTestData.folder(ben, "INBOX", 0), "b1", 1L)
        MailTestData.attachment(benMail, "b.pdf", "application/pdf")

        // ACCOUNT_UUID picks the account; the first preference's summary holding its address
        // confirms that the screen opened for the account to be deleted.
        val controller = Robolectric.buildActivity(AccountSettingsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AccountSettingsActivity::class.java).putExtra("ACCOUNT_UUID", anna.uuid)).setup()
        val activity = controller.get()
        val settings = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as AccountSettingsFragment
        assertTrue(settings.preferenceScreen.getPreference(0).summary!!.contains("anna@x.de"))
        shadowOf(activity).clickMenuItem(R.id.delete)
        // The confirmation is a DialogFragment shown after the menu click, so the test polls for
        // its tag before pressing the positive button.
        waitUntil { activity.supportFragmentManager.findFragmentByTag("dialog_delete_account") != null }
        val confirm = activity.supportFragmentManager.findFragmentByTag("dialog_delete_account") as DialogFragment
        (confirm.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(listOf(ben.uuid), component.preferences.accounts.map { it.uuid })
        // Every preference key starting with the deleted account's uuid must be gone, not only its
        // entry in the account list.
        assertFalse(component.preferences.preferences.all.keys.any { it.startsWith(anna.uuid) })
        assertTrue(component.folderRepository.getAllFoldersSortedBySortingPath(anna.uuid, true).isEmpty())
        assertNull(component.mailRepository.getMail(annaMail))
        assertTrue(database.attachmentDao().getAttachments(annaMail).isEmpty())
        // The other account keeps its one folder and one attachment, so the wipe is limited to the
        // deleted account.
        assertEquals(1, component.folderRepository.getAllFoldersSortedBySortingPath(ben.uuid, true).size)
        assertEquals(1, database.attachmentDao().getAttachments(benMail).size)
    }

    @Test
    fun cleanerDeletesDownloadedFilesAndNotificationsAndForgetsTheLastUsedAccount() {
        val context = RuntimeEnvironment.getApplication()
        val anna = MailTestData.account("anna@x.de")
        val ben = MailTestData.account("ben@x.de")
        val mail = MailTestData.mail(anna, MailTestData.folder(anna, "INBOX", 0), "a1", 1L)
        MailTestData.attachment(mail, "a.pdf", "application/pdf")
        val file = File(context.cacheDir, "a.pdf").apply { writeText("pdf") }
        val dao = database.attachmentDao()
        dao.updateNonSuspend(dao.getAttachments(mail).single().copy(localPathUri = Uri.fromFile(file).toString()))
        val notifications = NotificationManagerCompat.from(context)
        val notification = NotificationCompat.Builder(context, "mails").setSmallIcon(android.R.drawable.ic_dialog_email).build()
        // Each notification is tagged with its account's uuid and numbered with that account's id,
        // so the test can expect only the deleted account's tag and id pair to be cancelled.
        notifications.notify(anna.uuid, anna.id.toInt(), notification)
        notifications.notify(ben.uuid, ben.id.toInt(), notification)
        component.preferences.lastUsedAccountId = anna.id

        deleteConfirmed(anna.uuid)
        // An unknown uuid must leave the remaining account alone, which the final assertions
        // check.
        deleteConfirmed("no-such-account")

        // The file's removal is polled rather than asserted once, and the remaining checks run
        // after it is gone.
        waitUntil { !file.exists() }
        val shadow = shadowOf(context.getSystemService(NotificationManager::class.java))
        assertNull(shadow.getNotification(anna.uuid, anna.id.toInt()))
        assertEquals(notification, shadow.getNotification(ben.uuid, ben.id.toInt()))
        assertEquals(-333L, component.preferences.lastUsedAccountId)
        assertEquals(listOf(ben.uuid), component.preferences.accounts.map { it.uuid })
    }

    private fun deleteConfirmed(uuid: String) {
        // Built without ACCOUNT_UUID; the confirmation is fed to the activity directly, skipping
        // the menu and the dialog, and the helper waits until the activity finishes.
        val activity = Robolectric.buildActivity(AccountSettingsActivity::class.java).setup().get()
        activity.onAccountDeletionConfirmed(uuid)
        waitUntil { activity.isFinishing }
    }
}
