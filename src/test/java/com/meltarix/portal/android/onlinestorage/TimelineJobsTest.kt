/*
 * Tests the photo timelines opened from the explorer's menu. setUp places three media files with
 * set modification times (beach 3000, dive 2000, hotel 1000), a text file, and a newer image in
 * the trash. The timelines must list the three media files newest first and leave out both the
 * text file and the trashed image, even though the trashed image is the newest. openTimeline waits
 * for a resumed main fragment other than the explorer. The last test drives
 * TimelinePagedDataSource without any fragment, pointing the REST URL away and back to make one
 * page fail and then succeed on retry.
 */
package com.meltarix.portal.android.onlinestorage

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.MailTestData.waitUntil
import com.meltarix.portal.android.onlinestorage.config.ExperimentalFeaturesConfig
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.search.DailyAggregationResponseConverter
import com.meltarix.portal.android.onlinestorage.search.LoadingState
import com.meltarix.portal.android.onlinestorage.search.SearchRepository
import com.meltarix.portal.android.onlinestorage.search.stabletimeline.StableTimelineFragment
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineItem
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.TimelinePagedDataSource
import com.meltarix.portal.servers.storage.StorageServer.ROOT
import com.meltarix.portal.servers.storage.StorageServer.TRASH
import com.meltarix.portal.sync.AppWorkRule
import com.meltarix.portal.ui.HostActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowPopupMenu

/** The photo timelines (stable and new) opened from the storage tab's menu, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class TimelineJobsTest {
    @get:Rule
    val appWork = AppWorkRule()

    private lateinit var storage: StorageTestSupport
    private lateinit var account: String

    @Before
    fun setUp() {
        storage = StorageTestSupport()
        account = storage.accountId
        val holidays = storage.server.addFolder(account, ROOT, "Holidays")
        // These modification times fix the expected order: beach, then dive, then hotel.
        photo(ROOT, "beach.png", "image/png", 3_000)
        photo(holidays, "dive.mp4", "video/mp4", 2_000)
        photo(holidays, "hotel.jpg", "image/jpeg", 1_000)
        storage.server.addFile(account, ROOT, "notes.txt", "text/plain", "Milk".toByteArray())
        // At 4000 this image is the newest, so it would come first if the trash were not excluded.
        photo(TRASH, "old.png", "image/png", 4_000)
    }

    @After
    fun tearDown() = storage.close()

    private fun photo(folder: String, name: String, mimeType: String, modified: Long) {
        storage.server.addFile(account, folder, name, mimeType, ByteArray(10))
        // The time is set on the server's record after the file is added, and the timelines order
        // their items by it.
        storage.server.find(account, folder, name).lastModified = modified
    }

    private fun openTimeline(): Pair<HostActivity, Fragment> {
        val (activity, explorer) = storage.startStorageTab()
        explorer.onOptionsItemSelected(RoboMenuItem(R.id.menu_timeline))
        // The timeline is ready once the main fragment is resumed and is no longer the explorer.
        waitUntil { activity.getCurrentMainFragment().let { it !is ExplorerFragment && it?.isResumed == true } }
        return activity to activity.getCurrentMainFragment()!!
    }

    private fun Fragment.grid(): RecyclerView = requireView().findViewById(android.R.id.list)

    @Test
    fun photosMenuShowsTheStableTimelineNewestFirstOpensATappedPhotoAndBackReturnsToTheExplorer() {
        val (activity, timeline) = openTimeline()
        // Without the experimental flag, the menu opens the stable timeline.
        assertTrue(timeline is StableTimelineFragment)
        timeline.grid().assertShows("beach.png", "dive.mp4", "hotel.jpg")
        assertEquals("Photos", activity.supportActionBar!!.title)

        timeline.grid().row("hotel.jpg").performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        // The media browser is built from the recorded intent and titled with the tapped photo's
        // name.
        val browser = Robolectric.buildActivity(MediaBrowserActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals("hotel.jpg", browser.title)

        activity.onBackPressedDispatcher.onBackPressed()
        // Back leaves the timeline, and the test waits until the explorer is resumed again.
        waitUntil { activity.getCurrentMainFragment().let { it is ExplorerFragment && it.isResumed } }
    }

    @Test
    fun experimentalTimelineIsTheNewOneAndAPhotoMovedToTheTrashLeavesIt() {
        // This flag must be set before the timeline opens, and it makes the menu open
        // TimelineFragment instead.
        ExperimentalFeaturesConfig(storage.app).setExperimentalTimelineEnabled(true)
        val (_, timeline) = openTimeline()
        assertTrue(timeline is TimelineFragment)
        timeline.grid().assertShows("beach.png", "dive.mp4", "hotel.jpg")

        timeline.grid().row("dive.mp4").performLongClick()
        // A long click shows a popup menu, and the test calls its listener directly with the trash
        // item.
        val actions = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(actions).onMenuItemClickListener.onMenuItemClick(actions.menu.findItem(R.id.action_move_to_trash))
        timeline.grid().assertShows("beach.png", "hotel.jpg")
        // Besides leaving the grid, the file now has the trash as its parent on the server.
        assertEquals(TRASH, storage.server.find(account, TRASH, "dive.mp4").parentId)
    }

    @Test
    fun anUnreachableServerShowsTheTimelineAsNotLoaded() {
        val (_, timeline) = openTimeline()
        timeline.grid().assertShows("beach.png", "dive.mp4", "hotel.jpg")
        // With the server closed, the reload cannot fetch anything and the fragment reports the
        // connection error in a snackbar.
        storage.server.close()
        (timeline as StableTimelineFragment).reload()
        assertSnackbar(timeline.requireView(), R.string.alert_text_connection_unsuccessful)
    }

    @Test
    fun pagesLoadAsTheListIsScrolledAndAFailedPageIsRetried() {
        (1..40).forEach { photo(ROOT, "p$it.png", "image/png", 10_000L + it) }
        // The source is built outside any fragment so the test can drive loading, scrolling and
        // retrying by itself.
        val source = object : TimelinePagedDataSource(SearchRepository(ComponentProvider.getApplicationComponent().onlineStorageAccountManager,
            DailyAggregationResponseConverter())) {}
        val names = { source.pagedList.value!!.map { (it as TimelineItem.Resource).resource.name } }
        source.initialize(false)
        // The first load stops at 30 items, although the source already knows the total of 43.
        waitUntil { source.pagedList.value!!.size == 30 }
        assertEquals(43, source.mediaItemsCount.value)
        // "p40.png", timed 10040, is the newest and comes first.
        assertEquals("p40.png", names().first())

        val preferences = DeveloperPreferences(storage.app)
        // The REST URL now points to port 1 on the loopback address, where the next page request
        // fails.
        preferences.restFsServerUrl = "http://127.0.0.1:1/"
        // Scrolling to position 20 of the 30 loaded items asks for the next page.
        source.onListScrolled(20, 0)
        // The failed later page is reported through initialPageLoadingState, and the loaded list
        // stays at 30 items.
        waitUntil { source.initialPageLoadingState.value is LoadingState.Error }
        assertEquals(30, source.pagedList.value!!.size)

        preferences.restFsServerUrl = storage.server.url
        // With the URL restored, the retry loads the remaining 13 items (30 + 13 = 43). The
        // oldest, "hotel.jpg" at 1000, comes last.
        source.retryLastFailedPages()
        waitUntil { source.pagedList.value!!.size == 43 }
        assertEquals("hotel.jpg", names().last())
    }
}
