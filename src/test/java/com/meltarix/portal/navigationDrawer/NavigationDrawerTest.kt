/*
 * Drives the navigation drawer of a real HostActivity over a database seeded in setUp: anna has an
 * inbox, a trash folder, five more folders and two category folders, and ben has only an inbox.
 * openDrawer starts the activity, waits until the main fragment shows anna's inbox, opens the
 * drawer without animation, and wraps the host, main fragment and drawer view in a Drawer.
 * Drawer.rows polls until a list holds the expected number of rows, because the rows fill
 * asynchronously, so each count passed to it is itself part of what a test asserts. Clicks go
 * through the drawer, and results are read from the main fragment's current account and folder.
 */
package com.meltarix.portal.navigationDrawer

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.meltarix.portal.MailTestData
import com.meltarix.portal.MailTestData.waitUntil
import com.meltarix.portal.account.Account
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment
import com.meltarix.portal.sync.AppWorkRule
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.foldermanagement.FolderManagementActivity
import com.meltarix.portal.ui.main.MainFragment
import de.web.mobile.android.mail.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The mail tab's navigation drawer in HostActivity: folders, categories and accounts open in the mail list. */
@RunWith(RobolectricTestRunner::class)
class NavigationDrawerTest {
    @get:Rule
    val appWork = AppWorkRule()

    private lateinit var anna: Account
    private lateinit var ben: Account
    /**
     * Ids returned by MailTestData.folder, kept for comparison with the main fragment's current
     * folder.
     */
    private var inboxId = 0L
    private var trashId = 0L
    private var newsletterId = 0L

    @Before
    fun setUp() {
        anna = MailTestData.account("anna@web.de")
        inboxId = MailTestData.folder(anna, "INBOX", 0)
        trashId = MailTestData.folder(anna, "Trash", 3)
        (1..5).forEach { MailTestData.folder(anna, "Folder $it", 7) }
        // Types 10 and 12 are the folders behind the two category rows that the category tests
        // expect.
        newsletterId = MailTestData.folder(anna, "Newsletter", 10)
        MailTestData.folder(anna, "General", 12)
        ben = MailTestData.account("ben@web.de")
        MailTestData.folder(ben, "INBOX", 0)
    }

    private class Drawer(val host: HostActivity, val main: MainFragment, val view: View) {
        /**
         * Waits until the list under id has exactly count children, then returns them as
         * TextViews; a count that is never reached keeps it waiting.
         */
        fun rows(id: Int, count: Int): List<TextView> {
            val rows = view.findViewById<LinearLayout>(id)
            waitUntil { rows.childCount == count }
            return (0 until count).map { rows.getChildAt(it) as TextView }
        }

        /**
         * Takes the current child count as the expected count, so it does not wait for more rows.
         * It returns the first row with matching text, and first throws NoSuchElementException
         * when no row matches.
         */
        fun row(id: Int, text: String) = rows(id, view.findViewById<LinearLayout>(id).childCount).first { it.text == text }
    }

    private fun openDrawer(): Drawer {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // The drawer is opened only after anna's inbox is showing, which is the start state every
        // test compares against.
        waitUntil { (host.getCurrentMainFragment() as? MainFragment)?.getCurrentFolderId() == inboxId }
        // false opens the drawer without animation.
        host.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        val drawer = host.supportFragmentManager.findFragmentByTag(NavigationDrawerFragment.TAG)!!
        // Both the fragment's view and the open state are awaited, because requireView throws
        // while the view is still null.
        waitUntil { drawer.view != null && host.isDrawerOpened() }
        return Drawer(host, host.getCurrentMainFragment() as MainFragment, drawer.requireView())
    }

    @Test
    fun drawerListsTheAccountsFoldersAndOpensTheChosenFolderInTheMailList() {
        val drawer = openDrawer()
        // Only four of anna's folders show while the list is collapsed; the first row, the open
        // inbox, is activated.
        val folders = drawer.rows(R.id.drawer_folders, 4)
        assertEquals(listOf("INBOX", "Trash", "Folder 1", "Folder 2"), folders.map { it.text.toString() })
        assertTrue(folders[0].isActivated)

        drawer.row(R.id.drawer_folders, "Trash").performClick()
        waitUntil { drawer.main.getCurrentFolderId() == trashId }
        // Activation moves to the Trash row only after the main fragment has switched folders, so
        // it is awaited as well.
        waitUntil { drawer.rows(R.id.drawer_folders, 4)[1].isActivated }
        assertFalse(drawer.rows(R.id.drawer_folders, 4)[0].isActivated)
    }

    @Test
    fun seeAllFoldersShowsEveryFolderAndIsKeptForTheNextStart() {
        val drawer = openDrawer()
        drawer.rows(R.id.drawer_folders, 4)
        drawer.view.findViewById<TextView>(R.id.drawer_see_all_folders).performClick()
        // Expanded, the list grows to seven rows, ending with Folder 5.
        assertEquals("Folder 5", drawer.rows(R.id.drawer_folders, 7).last().text.toString())
        assertEquals("Show fewer folders", drawer.view.findViewById<TextView>(R.id.drawer_see_all_folders).text.toString())
        // A second HostActivity shows seven rows straight away, so the expanded state outlives the
        // first activity.
        openDrawer().rows(R.id.drawer_folders, 7)
    }

    @Test
    fun aFolderChosenBeyondTheFirstFourStaysInTheCollapsedList() {
        val drawer = openDrawer()
        drawer.rows(R.id.drawer_folders, 4)
        val folder5 = ComponentProvider.getApplicationComponent().folderRepository.getMailFolderByName(anna.id, "Folder 5")!!.id
        // Folder 5 is chosen through the main fragment's listener, not through the drawer; the
        // collapsed list must then add it as a fifth, activated row.
        drawer.main.folderSelectedListener!!.onFolderSelected(anna.id, folder5, 7)
        waitUntil { drawer.main.getCurrentFolderId() == folder5 }
        val rows = drawer.rows(R.id.drawer_folders, 5)
        assertEquals("Folder 5", rows.last().text.toString())
        assertTrue(rows.last().isActivated)
    }

    @Test
    fun choosingAnotherAccountOpensItsInboxAndAllInboxesListsEachAccountsInbox() {
        val drawer = openDrawer()
        // The account list starts with an All inboxes row, followed by one row per account in the
        // order they were created here.
        val accounts = drawer.rows(R.id.drawer_accounts, 3)
        assertEquals(listOf("All inboxes", "anna@web.de", "ben@web.de"), accounts.map { it.text.toString() })
        accounts[2].performClick()
        waitUntil { drawer.main.getCurrentAccountId() == ben.id }
        assertEquals(ComponentProvider.getApplicationComponent().folderRepository.getMailFolder(ben.uuid, 0)!!.id,
            drawer.main.getCurrentFolderId())
        drawer.host.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        // ben has only an inbox, so his folder list holds a single row.
        assertEquals(listOf("INBOX"), drawer.rows(R.id.drawer_folders, 1).map { it.text.toString() })

        drawer.row(R.id.drawer_accounts, "All inboxes").performClick()
        // -100 is the account id the main fragment reports for All inboxes; its folder list then
        // holds one inbox per account.
        waitUntil { drawer.main.getCurrentAccountId() == -100L }
        assertEquals(listOf("INBOX", "INBOX"), drawer.rows(R.id.drawer_folders, 2).map { it.text.toString() })
    }

    @Test
    fun categoriesShowWhileTheirFeatureIsOnCollapseAndOpenInTheMailList() {
        // Both category switches are set before the activity starts, so the drawer builds its
        // category rows with them on.
        RuntimeEnvironment.getApplication().getSharedPreferences("SmartInboxConfigBlock", Context.MODE_PRIVATE).edit()
            .putBoolean("newsletter_category", true).putBoolean("general_category", true).commit()
        val drawer = openDrawer()
        val categories = drawer.rows(R.id.drawer_categories, 2)
        assertEquals(listOf("Newsletters", "General"), categories.map { it.text.toString() })

        drawer.view.findViewById<View>(R.id.drawer_categories_header).performClick()
        waitUntil { drawer.view.findViewById<View>(R.id.drawer_categories).visibility == View.GONE }
        // The collapsed state is stored on anna's account.
        assertTrue(ComponentProvider.getApplicationComponent().preferences.getAccount(anna.uuid)!!.isSmartInboxFoldersCollapsed)
        drawer.view.findViewById<View>(R.id.drawer_categories_header).performClick()
        waitUntil { drawer.view.findViewById<View>(R.id.drawer_categories).visibility == View.VISIBLE }

        drawer.row(R.id.drawer_categories, "Newsletters").performClick()
        waitUntil { drawer.main.getCurrentFolderId() == newsletterId }
    }

    @Test
    fun categoriesAreHiddenWhileTheirFeaturesAreOffAndFolderManagementOpensForTheAccount() {
        val drawer = openDrawer()
        drawer.rows(R.id.drawer_folders, 4)
        // With no category switch set, the header is gone and the category list stays empty.
        assertEquals(View.GONE, drawer.view.findViewById<View>(R.id.drawer_categories_header).visibility)
        assertEquals(0, drawer.view.findViewById<LinearLayout>(R.id.drawer_categories).childCount)

        drawer.view.findViewById<View>(R.id.drawer_folder_management).performClick()
        val started = shadowOf(drawer.host).nextStartedActivity
        assertEquals(FolderManagementActivity::class.java.name, started.component!!.className)
        // Folder management starts for the current account, anna, through the ACCOUNT_ID extra; -1
        // is only the fallback if the extra is missing.
        assertEquals(anna.id, started.getLongExtra(FolderManagementActivity.ACCOUNT_ID, -1))
    }
}
