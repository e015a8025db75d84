/*
 * Checks tracking pixels by capturing log lines. A Timber tree is planted before each test and
 * removed after, and it keeps each message that starts with "pixel ". Two tests start HostActivity
 * and wait for the expected pixel lines. The other two build IndexPixelParameters directly through
 * its generated factory with real stores, and read the label string it returns for a given consent
 * flag.
 */
package com.meltarix.portal.tracking

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.meltarix.portal.MailTestData
import com.meltarix.portal.MailTestData.waitUntil
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.tracking.data.TrackingAccountInfo
import com.meltarix.portal.android.mail.tracking.data.TrackingDeviceInfo
import com.meltarix.portal.android.mail.tracking.data.TrackingPermissions
import com.meltarix.portal.billing.BillingUserInventory
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.sync.AppWorkRule
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences
import com.meltarix.portal.sync.MailServerSupport
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.main.MainFragment
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetConfiguration
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetDatabase
import com.meltarix.portal.ui.smartinbox.PermissionStatus
import com.meltarix.portal.ui.smartinbox.PermissionType
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import com.meltarix.portal.ui.utils.DayAndNightModeHelper
import de.web.mobile.android.mail.R
import org.junit.After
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
import timber.log.Timber
import java.util.Collections

/** The pixels that the mail tab sends: the index pixel at start with its labels, the mail list's pixels. */
@RunWith(RobolectricTestRunner::class)
class IndexPixelTest {
    @get:Rule
    val appWork = AppWorkRule()

    /**
     * Synchronized because app threads add messages while the test's waitUntil reads the list.
     */
    private val pixels = Collections.synchronizedList(mutableListOf<String>())
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            if (message.startsWith("pixel ")) pixels.add(message)
        }
    }
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = Timber.plant(tree)

    @After
    fun tearDown() = Timber.uproot(tree)

    private fun account(email: String, brand: String): Account {
        val account = MailTestData.account(email)
        // The brand is set and saved to preferences, so the account list read for the pixel
        // includes it.
        account.euebrand = brand
        account.save(ComponentProvider.getApplicationComponent().preferences)
        return account
    }

    private fun parameters(account: Account, trackingAllowed: Boolean): String {
        val component = ComponentProvider.getApplicationComponent()
        // Builds the parameters through the Dagger factory's newInstance, passing each dependency
        // by hand; the Lazy creates the permission store only when asked. The device is given as
        // 1080 by 1920 at 420 ppi.
        return IndexPixelParameters_Factory.newInstance(CrashTrackingOptOutPreferences(context),
            dagger.Lazy { SmartInboxPermissionStore(context) }, PayMailManager(context, component.preferences),
            BillingUserInventory(), DayAndNightModeHelper(context), component.folderRepository, AppWidgetDatabase(context),
            component.featureManager
        ).getIndexPixelParameters(component.preferences.accounts, TrackingAccountInfo(account.uuid, account.id,
            TrackingPermissions(trackingAllowed)), TrackingDeviceInfo(1080, 1920, 420))
    }

    @Test
    fun mailTabStartSendsTheIndexPixel() {
        val account = account("anna@web.de", "webde")
        // Marks the Smart Inbox permission as valid, so the labels below expect smartinboxoptin=1.
        SmartInboxPermissionStore(context).writePermission(account.uuid, PermissionType.SMART_INBOX, PermissionStatus.VALID)

        Robolectric.buildActivity(HostActivity::class.java).setup()
        waitUntil { pixels.isNotEmpty() }

        val labels = pixels.first { it.startsWith("pixel INDEX") }
        // With one stored account, the labels carry accountcount=1 and this account map.
        assertTrue(labels, labels.contains("accountcount=1&crashoptout=0&accountmap=1r&resolutionw="))
        assertTrue(labels, labels.contains("smartinboxoptin=1&shoppingoptin=0&manualoptin=0&smartadoptin=0"))
        assertTrue(labels, labels.endsWith("premium=0&showadvertising=unknown&iapproducts="))
    }

    @Test
    fun mailListAndPullToRefreshPixelsNameTheShownAccountAndFolder() {
        val account = account("anna@web.de", "webde")
        MailTestData.folder(account, "INBOX", 0)
        val trash = MailTestData.folder(account, "Trash", 3)
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // The first mail list pixel is expected with account=null and the inbox folder name.
        waitUntil { pixels.any { it.startsWith("pixel MAILLIST_FIRST account=null foldername=inbox&") } }

        val main = host.getCurrentMainFragment() as MainFragment
        // Selects the trash folder by id with type 3, the same type it was created with.
        main.folderSelectedListener!!.onFolderSelected(account.id, trash, 3)
        waitUntil { pixels.any { it.startsWith("pixel MAILLIST account=null foldername=trash&") } }
        // Offline, so the refresh does not reach a server; the pull-to-refresh pixel is still
        // expected.
        MailServerSupport.offline()
        val swipe = main.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_container)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Unlike the mail list pixels, this one is expected to name the account by its id.
        waitUntil { "pixel MAILLIST_PULL_TO_REFRESH account=${account.id} foldername=trash" in pixels }
    }

    @Test
    fun withoutConsentThePersonalValuesStayEmpty() {
        val anna = account("anna@web.de", "webde")
        account("tom@gmx.de", "gmxde")
        val labels = parameters(anna, trackingAllowed = false)
        // Without consent, the personal values are empty, so accountcount= is followed directly by
        // &. crashoptout still shows 0.
        assertTrue(labels, labels.startsWith("accountcount=&crashoptout=0&accountmap=&resolutionw=&resolutionh=&ppi=&smartinboxoptin="))
        // With consent, the two accounts give "1r2r". The regex group takes the value up to the
        // next &.
        assertEquals("1r2r", Regex("accountmap=([^&]*)").find(parameters(anna, trackingAllowed = true))!!.groupValues[1])
    }

    @Test
    fun uiVariantTellsWidgetsAndCrashOptOut() {
        val anna = account("anna@web.de", "webde")
        // Stores a compact configuration for widget id 7, which should turn the uivariant label
        // into widget_compact.
        AppWidgetDatabase(context).putConfiguration(AppWidgetConfiguration(7, -100, 0, "", isCompact = true))
        // Setting crash_tracking_allowed to false is expected to give crashoptout=1.
        context.getSharedPreferences("CrashTrackingOptOutPreferences", 0).edit().putBoolean("crash_tracking_allowed", false).commit()
        val labels = parameters(anna, trackingAllowed = true)
        assertTrue(labels, labels.contains("crashoptout=1"))
        assertTrue(labels, labels.contains("uivariant=widget_compact&"))
        // Checks that the non-compact widget value is not listed as well.
        assertFalse(labels, labels.contains("uivariant=widget|"))
    }
}
