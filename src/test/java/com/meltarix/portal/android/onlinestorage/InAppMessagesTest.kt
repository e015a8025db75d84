/*
 * Checks that in-app messages reach the storage tab's banners, whether they come from the remote
 * configuration server, from the debug menu, or straight from the message store. Each test starts
 * a CocosConfigServer and points the developer preferences at its URL before the app starts. Both
 * servers are closed after the test. The banner helper reads the single TextView inside the
 * PCLItemView, and only while that view is visible. inDebugMenu leaves the host activity, presses
 * a button in the debug menu, waits on a condition, and then brings the host back to the
 * foreground so the screen shows the new state.
 */
package com.meltarix.portal.android.onlinestorage

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.work.WorkManager
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.ui.PCLItemView
import com.meltarix.portal.MailTestData.waitUntil
import com.meltarix.portal.android.cocos.server.CocosConfigServer
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.workers.DownloadPclConfigWorker
import com.meltarix.portal.sync.AppWorkRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem

/** The storage tab's in-app messages: fetched from the remote configuration or made locally, shown in the explorer's and the timeline's banner. */
@RunWith(RobolectricTestRunner::class)
class InAppMessagesTest {
    @get:Rule
    val appWork = AppWorkRule()

    private lateinit var storage: StorageTestSupport
    private lateinit var cocos: CocosConfigServer
    /**
     * This is a getter, so each read asks the current application component for its database
     * rather than keeping one from an earlier test.
     */
    private val store get() = ComponentProvider.getApplicationComponent().pclProvider.database

    @Before
    fun setUp() {
        storage = StorageTestSupport()
        cocos = CocosConfigServer()
        // This must be set before the storage tab starts, so that configuration downloads in these
        // tests go to this server.
        DeveloperPreferences(storage.app).cocosServerUrl = cocos.url
    }

    @After
    fun tearDown() {
        cocos.close()
        storage.close()
    }

    /** The text the screen's banner shows, if it shows one. */
    private fun Fragment.banner(): String? = requireView().findViewById<PCLItemView>(R.id.pcl_item_view)
        .takeIf { it.visibility == View.VISIBLE }?.findAll()?.filterIsInstance<TextView>()?.single()?.text?.toString()

    /** Opens the debug menu over the app, presses the button, waits until its work is done and goes back to the app. */
    private fun inDebugMenu(button: Int, done: () -> Boolean = { true }) {
        // The host is paused and stopped as if the user left the app. The restart and resume
        // afterwards run the host's resume path again, and the tests read the banner after that.
        storage.host.pause().stop()
        openDebugMenu(storage.app).apply {
            get().findViewById<View>(button).performClick()
            // The default condition returns true at once, so buttons that only enqueue a local
            // message do not wait.
            waitUntil(done)
        }.destroy()
        storage.host.restart().resume()
    }

    @Test
    fun downloadedMessagesShowOnlyWhereTheyAreMeant() {
        // These are two messages under the "file" configuration, one for each location. The
        // configuration put next holds a third message that must not be stored, which is why the
        // wait below is for exactly two messages.
        cocos.putConfiguration("pcl", "file", """{"messages": [
            {"id": "t", "text": "Your photos of the week", "displayFilter": {"location": "timeline"}},
            {"id": "e", "text": "Get more storage", "displayFilter": {"location": "explorer"}}]}""", false)
        cocos.putConfiguration("pcl", """{"messages": [{"id": "m", "text": "For the mail app", "displayFilter": {"location": "explorer"}}]}""", false)
        val (activity, explorer) = storage.startStorageTab()

        // The download runs from the debug menu, and the test waits until exactly two messages are
        // stored.
        inDebugMenu(R.id.debug_trigger_pcl_download) { store.messages.size == 2 }
        // Only the message whose filter names the explorer shows here; the timeline message does
        // not.
        assertEquals("Get more storage", explorer.banner())

        explorer.onOptionsItemSelected(RoboMenuItem(R.id.menu_timeline))
        // The timeline is ready once the main fragment is resumed and is no longer the explorer.
        waitUntil { activity.getCurrentMainFragment().let { it !is ExplorerFragment && it?.isResumed == true } }
        val timeline = activity.getCurrentMainFragment()!!
        // The test waits rather than asserting at once, because the timeline's banner fills after
        // the fragment resumes.
        waitUntil { timeline.banner() == "Your photos of the week" }

        // After going back, the explorer shows its own message again.
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { activity.getCurrentMainFragment().let { it is ExplorerFragment && it.isResumed } }
        assertEquals("Get more storage", activity.getCurrentMainFragment()!!.banner())
    }

    @Test
    fun enqueuedLocalMessagesShowInTheExplorerNewestFirst() {
        val (_, explorer) = storage.startStorageTab()
        // Each enqueue goes through its own debug menu visit, so the host resumes between the two.
        inDebugMenu(R.id.debug_enqueue_pcl)
        assertEquals("Local in-app message", explorer.banner())
        inDebugMenu(R.id.debug_enqueue_big_pcl)
        // The newer, long message replaces the short one. Its text is 20 copies of the sentence;
        // trim drops only the final space.
        assertEquals("Local in-app message with a long text. ".repeat(20).trim(), explorer.banner())
    }

    @Test
    fun aMessageShowsAtItsPlacesAsOftenAsItsFilterAllows() {
        // The location list has spaces around the comma, and the explorer still matches it. The
        // message may be displayed at most twice.
        store.messages = listOf(PCLMessage("twice", "Shown twice", null, mapOf("location" to "timeline , explorer", "maxDisplayCount" to 2)))
        val (_, explorer) = storage.startStorageTab()
        // This is the first display of the message.
        assertEquals("Shown twice", explorer.banner())
        storage.host.pause().stop().restart().resume()
        // After one restart of the host, the message is displayed for the second time.
        assertEquals("Shown twice", explorer.banner())
        storage.host.pause().stop().restart().resume()
        // After the second restart the display count of 2 is used up, so the banner is hidden and
        // the helper returns null.
        assertNull(explorer.banner())
    }

    @Test
    fun appStartEnqueuesTheDownloadOfTheModulesMessages() {
        // Starting the app has already enqueued the unique download work before the test does
        // anything.
        assertFalse(WorkManager.getInstance(storage.app).getWorkInfosForUniqueWork(DownloadPclConfigWorker.WORK_NAME).get().isEmpty())
        cocos.putConfiguration("pcl", "file", """{"messages": [{"id": "e", "text": "Hello", "displayFilter": {"location": "explorer"}}]}""", false)
        // The worker runs here directly and synchronously instead of waiting for WorkManager to
        // schedule it.
        DownloadPclConfigWorker(storage.app, workerParameters()).doWork()
        waitUntil { store.messages.map { it.text } == listOf("Hello") }
    }
}
