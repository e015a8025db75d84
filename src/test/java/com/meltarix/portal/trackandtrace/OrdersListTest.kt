/*
 * Drives the orders folder's list UI end to end under Robolectric. A mock mail server (a class
 * rule) and a local orders server started for each test feed a HostActivity, whose main fragment
 * is told to open the orders folder. The helpers read the RecyclerView's rows after forcing a
 * layout. They start a refresh or a swipe by reflectively calling the private listeners that
 * SwipeRefreshLayout and ItemTouchHelper hold, instead of simulating touches. Loading runs off the
 * main thread, so each test polls with waitFor on visible state.
 */
package com.meltarix.portal.trackandtrace

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.meltarix.android.pcl.persistance.PclDatabaseProvider
import com.meltarix.android.pcl.ui.PCLItemView
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.cocos.server.CocosConfigServer
import com.meltarix.portal.cocosconfig.CocosConfigConfiguration
import com.meltarix.portal.sync.AppWorkRule
import com.meltarix.portal.sync.MailServerSupport.Companion.component
import com.meltarix.portal.android.mail.trackandtrace.Order
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.servers.trackandtrace.TrackAndTraceServer
import com.meltarix.portal.sync.MailServerSupport
import com.meltarix.portal.sync.MailServerSupport.Companion.folder
import com.meltarix.portal.sync.MailServerSupport.Companion.isRefreshing
import com.meltarix.portal.sync.MailServerSupport.Companion.signIn
import com.meltarix.portal.sync.MailServerSupport.Companion.uids
import com.meltarix.portal.sync.MailServerSupport.Companion.waitFor
import com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.main.MainFragment
import com.meltarix.portal.ui.main.MainFragmentViewModel
import de.web.mobile.android.mail.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The orders list of the orders folder: pages from the orders server, refresh, delete and undo. */
@RunWith(RobolectricTestRunner::class)
class OrdersListTest {
    @get:Rule
    val appWork = AppWorkRule()

    /**
     * Set in setUp before each test. The orders server is stopped again after each test.
     */
    private lateinit var orders: TrackAndTraceServer
    private lateinit var account: Account
    private lateinit var ordersUrl: String

    @Before
    fun setUp() {
        // The order matters: the mail server is pointed at first, WorkManager is reset, and the
        // orders server is started and its URL stored. Sign-in comes last, so the app uses both
        // servers from its first request.
        mailServer.pointAppAtServer()
        MailServerSupport.freshWorkManager()
        orders = TrackAndTraceServer()
        // start(0) lets the system pick a free port and returns it. The base URL is built from
        // that port and ends in a slash.
        ordersUrl = "http://127.0.0.1:${orders.start(0)}/"
        pointAppAt(ordersUrl)
        account = signIn()
    }

    @After
    fun stopServer() = orders.stop()

    /**
     * Writes the orders base URL with commit, so the new value is stored before the next request
     * is made.
     */
    private fun pointAppAt(url: String) = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
        .putString(TrackAndTraceAdapter.BASE_URL_KEY, url).commit()

    /** Opens the account's orders folder in the mail tab, as the drawer does. */
    private fun openOrders(): ShoppingListFragment {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        waitFor { host.getCurrentMainFragment() is MainFragment }
        val main = host.getCurrentMainFragment() as MainFragment
        // The fragment-scoped view model selects the orders folder by account id, folder id and
        // type, as the drawer would. The wait below then expects a ShoppingListFragment in the
        // container.
        ViewModelProvider(main)[MainFragmentViewModel::class.java]
            .onFolderSelected(account.id, folder(account, FolderTypes.FOLDER_TYPE_ORDERS).id, FolderTypes.FOLDER_TYPE_ORDERS)
        waitFor { main.childFragmentManager.findFragmentById(R.id.fragment_container) is ShoppingListFragment }
        return main.childFragmentManager.findFragmentById(R.id.fragment_container) as ShoppingListFragment
    }

    private fun ShoppingListFragment.list() = requireView().findViewById<RecyclerView>(R.id.shopping_list)

    private fun ShoppingListFragment.titles(): List<String> {
        val list = list()
        // The list is measured and laid out on a tall 1080 by 20000 area, so RecyclerView attaches
        // child views for the rows that fit. The titles are read only from those attached
        // children.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 20_000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.shopping_item_title).text.toString() }
    }

    private fun ShoppingListFragment.details(title: String): String {
        val list = list()
        // Reads the children as last laid out and does not lay out by itself, so it relies on an
        // earlier titles() call. first throws if no attached row has the title.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.shopping_item_title).text.toString() == title }
        return row.findViewById<TextView>(R.id.shopping_item_details).text.toString()
    }

    /**
     * JSON for one order with no mails and no shipments. The date is in epoch milliseconds.
     */
    private fun order(id: String, date: Long) =
        """{"genericOrderId": "$id", "type": "order", "shopName": "Shop $id", "date": $date, "mailUids": [], "shipments": []}"""

    @Test
    fun ordersFolderShowsTheServersOrdersWithTrackingAndTheirMails() {
        val list = openOrders()
        waitFor { list.titles().size == 3 }
        // These three rows are the orders server's own data; this test adds none.
        assertEquals(listOf("Versandhaus Nordlicht", "Elektronikmarkt Blitz", "Parcel"), list.titles())
        // each shipment shows the latest step of its tracking history once that is fetched
        waitFor { list.details("Versandhaus Nordlicht") == "DHL: In transit" && list.details("Parcel") == "UPS: Delivered" }
        assertEquals("Bestellbestätigung Nr. 88213", list.details("Elektronikmarkt Blitz"))
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPageByOffset() {
        val day = 24 * 60 * 60 * 1000L
        // Adds 42 orders, one day apart. X-00 has the base time and X-41 is the oldest; the
        // two-digit format keeps the ids the same length.
        repeat(42) { orders.addOrder(MailServerSupport.EMAIL, order("X-%02d".format(it), 1_600_000_000_000L - it * day)) }
        val list = openOrders()
        // the first page's refresh replaces what is stored, so the next page is asked for after it
        waitFor { list.list().adapter!!.itemCount == 30 && !list.requireView().findViewById<SwipeRefreshLayout>(R.id.shopping_list_swipe).isRefreshing }
        // The scroll is repeated on each poll, so the load of the next page is triggered again
        // until the adapter grows. The 42 added orders plus the server's three make 45, so the
        // next page brings the remaining 15, with the oldest order last.
        waitFor {
            list.list().scrollToPosition(list.list().adapter!!.itemCount - 1)
            list.list().adapter!!.itemCount == 45
        }
        assertEquals("Shop X-41", ((list.list().adapter as PagedListAdapter<*, *>).currentList!!.last() as Order).shopName)
    }

    @Test
    fun aFailedRequestIsReportedAndRetriedOnceTheServerAnswers() {
        // Points order requests at the mail server's base URL. The test expects them to fail
        // there, and the snackbar to show the load error.
        pointAppAt(MailCommunicatorProvider.getBaseUrl(RuntimeEnvironment.getApplication()))
        val list = openOrders()
        val host = list.requireActivity()
        waitFor { host.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text.toString() == host.getString(R.string.orders_load_failed) }
        pointAppAt(ordersUrl)
        // The URL is set back before the action is clicked, so the retry reaches the orders server
        // and the three rows appear.
        host.findViewById<TextView>(com.google.android.material.R.id.snackbar_action).performClick()
        waitFor { list.titles().size == 3 }
    }

    @Test
    fun aDeletedOrderGoesToTheTrashStaysHiddenOnRefreshAndComesBackOnUndo() {
        val list = openOrders()
        val trash = folder(account, FolderTypes.FOLDER_TYPE_TRASH)
        val inbox = folder(account, FolderTypes.FOLDER_TYPE_INBOX)
        // the refresh of the orders and of the orders folder's mails: a folder search that ended after a move
        // would put the mail back where the server had it before the move
        val ordersFolder = folder(account, FolderTypes.FOLDER_TYPE_ORDERS).id
        // The wait is ready only when both the list's spinner and the orders folder's own refresh
        // are idle.
        val refreshed = { !list.requireView().findViewById<SwipeRefreshLayout>(R.id.shopping_list_swipe).isRefreshing && !isRefreshing(ordersFolder) }
        waitFor { list.titles().size == 3 && refreshed() }
        // Swipes row 0, which is the order asserted to be gone below.
        swipe(list, 0)
        // read while the snackbar shows, before the waits below move the clock past its end
        val host = list.requireActivity()
        waitFor { host.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals(host.getString(R.string.orders_deleted), host.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        val undo = host.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)
        // The order leaves the list, and its mail, M1004 on the mock server, lands in the trash
        // folder.
        waitFor { "Versandhaus Nordlicht" !in list.titles() && "M1004" in uids(trash.id) }

        // The test expects the deleted order to stay out of the list after a full refresh.
        pullToRefresh(list)
        waitFor { refreshed() }
        assertEquals(listOf("Elektronikmarkt Blitz", "Parcel"), list.titles())

        // The undo view was kept from when the snackbar showed. Clicking it brings back the order
        // and moves the mail back into the inbox.
        undo.performClick()
        waitFor { list.titles().size == 3 && "M1004" in uids(inbox.id) }
    }

    @Test
    fun refreshDropsOrdersTheServerNoLongerHas() {
        val list = openOrders()
        waitFor { list.titles().size == 3 }
        // removeOrder returns true only if the server had that order. The refresh after it must
        // drop the order's row.
        assertTrue(orders.removeOrder(MailServerSupport.EMAIL, "P-1Z999AA10123456784"))
        pullToRefresh(list)
        waitFor { list.titles() == listOf("Versandhaus Nordlicht", "Elektronikmarkt Blitz") }
    }

    @Test
    fun anInAppMessageFetchedWithTheConfigurationShowsAboveTheOrders() {
        val cocos = CocosConfigServer()
        cocos.putConfiguration("pcl", """{"messages": [{"id": "m1", "text": "Track your parcels live", "displayFilter": {"location": "orders"}}]}""", false)
        // Stores the configuration server's URL as the lookup URL in the app preferences, so
        // updateConfig fetches from it.
        component.preferences.preferences.edit().putString(CocosConfigConfiguration.LOOKUP_URL_KEY, cocos.url).commit()
        MailServerSupport.online()
        component.configUpdater.updateConfig(true)
        // Waits until the message is stored in the PCL database. Closing the server afterwards
        // shows that the banner is filled from the stored message.
        waitFor { PclDatabaseProvider.getInstance().getPclDatabase(RuntimeEnvironment.getApplication(), "mail_pcl.db").messages.isNotEmpty() }
        cocos.close()

        val banner = openOrders().requireView().findViewById<PCLItemView>(R.id.shopping_list_pcl)
        waitFor { banner.visibility == View.VISIBLE }
        // The banner's first child is expected to be the text view that holds the message.
        assertEquals("Track your parcels live", (banner.getChildAt(0) as TextView).text.toString())
    }

    private fun pullToRefresh(list: ShoppingListFragment) {
        // Calls the listener that SwipeRefreshLayout keeps in its private mListener field, the
        // same call the widget makes when a pull finishes. The cast fails if the fragment set no
        // listener.
        val swipe = list.requireView().findViewById<SwipeRefreshLayout>(R.id.shopping_list_swipe)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** Swipes the row away, as ItemTouchHelper reports a finished swipe. */
    private fun swipe(list: ShoppingListFragment, position: Int) {
        val recycler = list.list()
        // ItemTouchHelper attaches itself as an item decoration, so it is found among them.
        // single() requires exactly one.
        val helper = (0 until recycler.itemDecorationCount).map { recycler.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        // findViewHolderForAdapterPosition returns null for a row with no attached view, and the
        // !! then throws. So the row must already be laid out, which the earlier titles() waits
        // ensure.
        callback.onSwiped(recycler.findViewHolderForAdapterPosition(position)!!, ItemTouchHelper.LEFT)
    }

    companion object {
        @JvmField
        @ClassRule
        val mailServer = MailServerSupport()
    }
}
