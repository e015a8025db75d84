/*
 * Tests searching files by name from the explorer and acting on the results. setUp builds a folder
 * "Holidays 2024" holding an image and a text file, and puts a second text file at the root.
 * search opens the storage tab and builds SearchActivity from the intent the explorer started for
 * a result. It waits for the field's hint before typing, so the query is typed only once the
 * screen knows its folder. Results and rows are then found by the names the list shows, and the
 * tests open, rename and trash them.
 */
package com.meltarix.portal.android.onlinestorage

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.MailTestData.waitUntil
import com.meltarix.portal.android.onlinestorage.activity.ResourceBrowserActivity
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.search.search.SearchActivity
import com.meltarix.portal.android.onlinestorage.search.search.SearchFragment
import com.meltarix.portal.servers.storage.StorageServer.ROOT
import com.meltarix.portal.servers.storage.StorageServer.TRASH
import com.meltarix.portal.sync.AppWorkRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/** Searching files by name from the explorer, and acting on the results. */
@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {
    @get:Rule
    val appWork = AppWorkRule()

    private lateinit var storage: StorageTestSupport
    private lateinit var holidays: String

    @Before
    fun setUp() {
        storage = StorageTestSupport()
        val account = storage.accountId
        holidays = storage.server.addFolder(account, ROOT, "Holidays 2024")
        storage.server.addFile(account, holidays, "beach.png", "image/png", ByteArray(100))
        storage.server.addFile(account, holidays, "packing list.txt", "text/plain", "Towel".toByteArray())
        storage.server.addFile(account, ROOT, "shopping list.txt", "text/plain", "Milk".toByteArray())
    }

    @After
    fun tearDown() = storage.close()

    /** The search screen as the explorer's search item opens it, with the phrase typed in. */
    private fun search(phrase: String): SearchFragment {
        val (activity, explorer) = storage.startStorageTab()
        // This waits until the root's contents are loaded before the search starts from that
        // folder.
        explorer.list().assertShows("Holidays 2024", "shopping list.txt")
        explorer.onOptionsItemSelected(RoboMenuItem(R.id.menu_search))
        // Under Robolectric the explorer's start request is only recorded, so the search screen is
        // built from that recorded intent.
        val screen = Robolectric.buildActivity(SearchActivity::class.java, activity.startedForResult().intent).setup().get()
        val fragment = screen.supportFragmentManager.findFragmentByTag(SearchFragment.TAG) as SearchFragment
        val query = fragment.requireView().findViewById<EditText>(R.id.search_query)
        // The hint names the folder being searched, "All files" for the root. Typing before it
        // appears could reach a screen that is not ready.
        waitUntil { query.hint == "Search in All files" }
        query.setText(phrase)
        return fragment
    }

    private fun SearchFragment.results(): RecyclerView = requireView().findViewById(android.R.id.list)

    @Test
    fun searchFindsNamesBelowTheFolderAndOpensATappedResult() {
        val search = search("list")
        // "list" matches one file inside the folder and one at the root, so the search reaches
        // below the starting folder.
        search.results().assertShows("packing list.txt", "shopping list.txt")

        search.requireView().findViewById<EditText>(R.id.search_query).setText("beach")
        search.results().assertShows("beach.png")
        search.results().row("beach.png").performClick()
        // The browser opens asynchronously, so the test waits until an activity start has been
        // recorded before taking it.
        waitUntil { shadowOf(search.requireActivity()).peekNextStartedActivity() != null }
        val browser = Robolectric.buildActivity(MediaBrowserActivity::class.java, shadowOf(search.requireActivity()).nextStartedActivity).setup().get()
        // An image result opens in the media browser titled with its file name.
        assertEquals("beach.png", browser.title)

        search.requireView().findViewById<EditText>(R.id.search_query).setText("holidays")
        search.results().assertShows("Holidays 2024")
        search.results().row("Holidays 2024").performClick()
        // A folder result opens a resource browser on that folder, whose explorer lists the
        // folder's files.
        val folder = Robolectric.buildActivity(ResourceBrowserActivity::class.java, shadowOf(search.requireActivity()).nextStartedActivity).setup().get()
        val explorer = folder.getCurrentMainFragment() as ExplorerFragment
        explorer.list().assertShows("beach.png", "packing list.txt")
        assertEquals("Holidays 2024", folder.title)

        // A folder made there is made there only, though the storage tab's explorer lives on.
        explorer.onClickBottomSheet(R.id.menu_new_folder)
        // The folder is created through the same name dialog the rename test uses.
        explorer.childFragmentManager.answerNameDialog("Day trips")
        explorer.list().assertShows("Day trips", "beach.png", "packing list.txt")
        // On the server the root still holds only its two original entries.
        assertEquals(listOf("Holidays 2024", "shopping list.txt"), storage.server.names(storage.accountId, ROOT))
    }

    @Test
    fun aResultCanBeRenamedAndTrashedAndTheSearchRunsAgain() {
        val search = search("list")
        search.results().assertShows("packing list.txt", "shopping list.txt")

        // A long click selects the row, which enables the rename action on the fragment's menu.
        search.results().row("shopping list.txt").performLongClick()
        search.onMenuItemClick(RoboMenuItem(R.id.action_rename))
        search.childFragmentManager.answerNameDialog("groceries list.txt")
        // After the rename, the search runs again and the new name still matches "list".
        search.results().assertShows("packing list.txt", "groceries list.txt")

        search.results().row("groceries list.txt").performLongClick() // still selected since the rename: unselects it
        search.results().row("packing list.txt").performLongClick()
        // Only "packing list.txt" is selected at this point, so it is the only result moved to the
        // trash.
        search.onMenuItemClick(RoboMenuItem(R.id.action_move_to_trash))
        search.results().assertShows("groceries list.txt")
        // The server's trash holds exactly the trashed file.
        assertEquals(listOf("packing list.txt"), storage.server.names(storage.accountId, TRASH))
    }
}
