/*
 * Robolectric tests that drive the folder screen, and in one case the mail list, against the
 * server started by the class rule, then check both the folder repository and the visible list.
 * The @Before method runs before each test, points the app at that server, replaces WorkManager
 * and signs in; start and stored then read the account it keeps. Actions go through the activity's
 * options menu, a row's popup menu or an AlertDialog, with answer filling and confirming the
 * dialog. Since the results arrive asynchronously, most checks after an action poll with waitFor
 * on stored or shows rather than asserting once.
 */
package com.meltarix.portal.ui.foldermanagement

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.MailTestData
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.sync.AppWorkRule
import com.meltarix.portal.sync.MailServerSupport
import com.meltarix.portal.sync.MailServerSupport.Companion.component
import com.meltarix.portal.sync.MailServerSupport.Companion.signIn
import com.meltarix.portal.sync.MailServerSupport.Companion.waitFor
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.main.MainFragment
import de.web.mobile.android.mail.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/** FolderManagementActivity against the stand-in mail server: each change is made there and listed again. */
@RunWith(RobolectricTestRunner::class)
class FolderManagementTest {
    @get:Rule
    val appWork = AppWorkRule()

    private lateinit var account: Account

    @Before
    fun signInKnownAccount() {
        mailServer.pointAppAtServer()
        MailServerSupport.freshWorkManager()
        account = signIn()
    }

    private fun start(editFolderId: Long? = null): FolderManagementActivity {
        val intent = Intent(component.applicationContext, FolderManagementActivity::class.java)
            .putExtra(FolderManagementActivity.ACCOUNT_ID, account.id)
        editFolderId?.let { intent.putExtra(FolderManagementActivity.EDIT_FOLDER_ID, it) }
        return Robolectric.buildActivity(FolderManagementActivity::class.java, intent).setup().get()
    }

    /**
     * Reads the repository rather than the screen, so it reflects what the app stored; it gives
     * null when no folder has exactly that name, and the first in sorted order if several do.
     */
    private fun stored(name: String): FolderEntity? =
        component.folderRepository.getAllFoldersWithoutSmartInboxSorted(account.uuid).firstOrNull { it.name == name }

    private fun FolderManagementActivity.row(name: String): RecyclerView.ViewHolder {
        val list = findViewById<RecyclerView>(R.id.folder_management_list)
        var row: RecyclerView.ViewHolder? = null
        // The list is measured and laid out by hand on each poll so that newly bound items become
        // child views; only attached children are searched, so a row lying outside the 1000 by
        // 5000 bounds is not found.
        waitFor {
            list.measure(0, 0)
            list.layout(0, 0, 1000, 5000)
            row = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
                .firstOrNull { it.itemView.findViewById<TextView>(R.id.folder_name).text == name }
            row != null
        }
        return row!!
    }

    /**
     * Turns any failure of row, whether from waitFor or from row!!, into false, so it can sit
     * inside a waitFor condition that keeps polling until the row appears.
     */
    private fun FolderManagementActivity.shows(name: String) = runCatching { row(name) }.isSuccess

    private fun FolderManagementActivity.menuOf(name: String): PopupMenu {
        row(name).itemView.findViewById<TextView>(R.id.folder_overflow).performClick()
        // Relies on the overflow click having just shown a popup; the latest popup Robolectric
        // recorded is taken as this row's menu.
        return ShadowPopupMenu.getLatestPopupMenu()
    }

    /**
     * Calls the popup's listener directly with the found item, so there is no view click and the
     * item's visibility is not checked.
     */
    private fun PopupMenu.click(id: Int) = shadowOf(this).onMenuItemClickListener.onMenuItemClick(menu.findItem(id))

    /**
     * Takes the most recently shown dialog, which must be an AlertDialog. With null the text field
     * is left alone, for confirmations that have none; with a name, the field with id
     * android.R.id.edit is filled first, then the positive button is pressed.
     */
    private fun answer(name: String?) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        name?.let { dialog.findViewById<EditText>(android.R.id.edit)!!.setText(it) }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun foldersAreCreatedRenamedAndDeletedOnTheServer() {
        val activity = start()
        activity.row("Projekte")
        shadowOf(activity).clickMenuItem(R.id.action_create_folder)
        answer("Reisen")
        // Both the stored folder and its row must appear, so the server round trip and the list
        // refresh have each finished before the toast is read.
        waitFor { stored("Reisen") != null && activity.shows("Reisen") }
        assertEquals("Folder created.", ShadowToast.getTextOfLatestToast())

        activity.menuOf("Reisen").click(R.id.action_rename_folder)
        answer("Urlaub")
        waitFor { stored("Urlaub") != null && activity.shows("Urlaub") }
        assertNull(stored("Reisen"))

        activity.menuOf("Urlaub").click(R.id.action_delete_folder)
        answer(null)
        waitFor { stored("Urlaub") == null && ShadowToast.getTextOfLatestToast() == "Folder deleted." }
    }

    @Test
    fun expiryRowOfTheMailListOpensTheSheetAndTheChoiceIsStoredOnTheServer() {
        val trash = stored("Trash")!!
        MailTestData.mail(account, trash.id, "local-1", date = 1_000L)
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        waitFor { host.getCurrentMainFragment() is MainFragment }
        (host.getCurrentMainFragment() as MainFragment).folderSelectedListener!!.onFolderSelected(account.id, trash.id, 3)
        var button: View? = null
        waitFor {
            host.findViewById<View>(R.id.mail_list_view).findViewById<View>(R.id.expire_days_settings_button)
                ?.also { button = it } != null
        }
        button!!.performClick()
        // The button click only records an intent; building FolderManagementActivity from that
        // intent checks that its extras alone open the expiry sheet for Trash.
        val activity = Robolectric.buildActivity(FolderManagementActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        waitFor { activity.supportFragmentManager.findFragmentByTag(ChangeFolderExpireTimeDialogFragment.TAG) != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag(ChangeFolderExpireTimeDialogFragment.TAG)!!
        assertEquals("Trash", sheet.requireArguments().getString("folder_name"))

        (sheet.activity as ExpireTimeSelected).selectedExpireTimeForFolder(92, trash.id)
        waitFor { stored("Trash")!!.expireDays == 92 }
    }

    @Test
    fun subfoldersOpenOnTapAndBackGoesUpThenLeaves() {
        val activity = start()
        activity.row("Projekte").itemView.performClick()
        activity.row("Umbau")
        // The first back press leaves the subfolder level and shows the top level again; only the
        // second one finishes the activity.
        activity.onBackPressed()
        activity.row("Projekte")
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun syncSwitchAlphabeticOrderAndRefusedChanges() {
        val activity = start()
        val spam = activity.row("Spam").itemView.findViewById<SwitchCompat>(R.id.folder_sync_switch)
        assertFalse(spam.isChecked)
        spam.performClick()
        waitFor { stored("Spam")!!.isSyncEnabled }

        shadowOf(activity).clickMenuItem(R.id.action_create_folder)
        answer("Alben")
        waitFor { stored("Alben") != null }
        shadowOf(activity).clickMenuItem(R.id.action_alphabetic_sorting)
        waitFor { component.preferences.getAccount(account.uuid)!!.isAlphabeticSortingEnabled }
        // Alben was created after Projekte, yet once alphabetic sorting is on, its sortingPath
        // must compare lower, as A comes before P.
        assertTrue(stored("Alben")!!.sortingPath < stored("Projekte")!!.sortingPath)

        shadowOf(activity).clickMenuItem(R.id.action_create_folder)
        answer("Projekte")
        waitFor { ShadowToast.getTextOfLatestToast() == "Could not create the folder." }

        val inboxMenu = activity.menuOf("Inbox").menu
        assertFalse(inboxMenu.findItem(R.id.action_rename_folder).isVisible)
        assertFalse(inboxMenu.findItem(R.id.action_delete_folder).isVisible)
        assertTrue(inboxMenu.findItem(R.id.action_change_expire_days).isVisible)
    }

    companion object {
        /**
         * JvmField makes this a static field of the test class, as ClassRule requires, so one
         * server serves all tests of the class.
         */
        @JvmField
        @ClassRule
        val mailServer = MailServerSupport()
    }
}
