/*
 * Robolectric tests of three ad features: inbox ads converted from the ad server's responses, the
 * AdITION banner's size check and close event, and the interstitial page shown at start. The ads
 * on InboxAdServer and the InterstitialAds page URL are static, so a test sets them and noAds
 * clears them after each test.
 */
package com.meltarix.portal.ads

import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.meltarix.portal.MailTestData
import com.meltarix.portal.MailTestData.waitUntil
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter
import com.meltarix.portal.ads.inboxad.InboxAdResponse
import com.meltarix.portal.ads.inboxad.InboxAdResponseConverter
import com.meltarix.portal.ads.inboxad.InboxAdServer
import com.meltarix.portal.ads.inboxad.SmAdiCommunicator
import com.meltarix.portal.ads.network.AdNetwork
import com.meltarix.portal.ads.network.NetworkCallback
import com.meltarix.portal.ads.network.adition.AditionNetwork
import com.meltarix.portal.ads.network.interstitial.InterstitialAds
import com.meltarix.portal.ads.network.interstitial.WebViewDialogFragment
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.model.MessageType
import com.meltarix.portal.sync.AppWorkRule
import com.meltarix.portal.ui.HostActivity
import de.web.mobile.android.mail.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Inbox ads, the mail list's banner and the interstitial ad page, over the ad services' stand-ins. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    @get:Rule
    val appWork = AppWorkRule()

    /**
     * JUnit creates a new instance for each test method, so every test saves this account again.
     */
    private val account = MailTestData.account("anna@web.de")

    @After
    fun noAds() {
        // Clearing the static sources keeps a later test from seeing ads or an interstitial page
        // set here.
        InboxAdServer.ads = emptyList()
        InterstitialAds.pageUrl = null
    }

    private fun inserter() = InboxAdDbInserter(SmAdiCommunicator(ComponentProvider.getApplicationComponent().mailCommunicatorProvider),
        InboxAdResponseConverter())

    @Test
    fun inboxAdsOfTheAdServerAreConvertedWithGoogleAdsFollowingTheirFallback() {
        assertEquals(emptyList<Any>(), inserter().refreshInboxAds(account))
        // Worked case: the response at position 3 has no subject and is dropped. The google
        // response at 5 yields two entries: its fallback as an EMAIL_AD marked isFallback, then a
        // GOOGLE entry with sender "Google". The result is three ads at positions 2, 5 and 5.
        InboxAdServer.ads = listOf(
            InboxAdResponse(position = 2, sender = "Shop", subject = "Sale", type = "chrometab", contentUrl = "https://shop.example"),
            InboxAdResponse(position = 3, sender = "No subject", contentUrl = "https://skip.example"),
            InboxAdResponse(position = 5, type = "google", contentUrl = "https://google.example",
                fallback = InboxAdResponse(sender = "Fallback", subject = "Instead", contentUrl = "https://fallback.example"))
        )
        val ads = inserter().refreshInboxAds(account)
        assertEquals(listOf("Shop", "Fallback", "Google"), ads.map { it.sender })
        assertEquals(listOf(2, 5, 5), ads.map { it.position })
        assertEquals(listOf(MessageType.CHROMETAB, MessageType.EMAIL_AD, MessageType.GOOGLE), ads.map { it.type })
        assertEquals(listOf(false, true, false), ads.map { it.isFallback })
        assertTrue(ads.all { it.accountUuid == account.uuid })
    }

    @Test
    fun theMailListsBannerStaysHiddenWithoutAnAdAndShowsOneOfValidSize() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val mailListContainer = { host.findViewById<FrameLayout?>(R.id.mail_list_ad_container) }
        // The container is looked up on every poll, because the list may not be laid out yet.
        // Without an ad it ends up GONE and empty.
        waitUntil { mailListContainer()?.visibility == View.GONE }
        assertEquals(0, mailListContainer()!!.childCount)

        val container = FrameLayout(host)
        val results = mutableListOf<String>()
        val network = AditionNetwork(host, container, AdConfiguration(object : NetworkCallback {
            override fun onSetupFinished(network: AdNetwork, success: Boolean) { results += "setup $success" }

            override fun onAdClosed(network: AdNetwork) { results += "closed" }
        }))
        // A height of 0 is refused: onAdLoaded adds nothing and reports setup false. With a height
        // of 50 the view is added, and its width is 320 times the display density in pixels.
        val view = network.getAditionView().apply { adWidth = 320; adHeight = 0 }
        view.adViewListener!!.onAdLoaded()
        assertEquals(0, container.childCount)
        view.adHeight = 50
        view.adViewListener!!.onAdLoaded()
        assertEquals(view, container.getChildAt(0))
        assertEquals((320 * host.resources.displayMetrics.density).toInt(), view.layoutParams.width)
        // Worked case: "ad_close" removes the view and reports setup false followed by closed. The
        // callback order is therefore false, true, false, closed.
        view.adViewListener!!.onAdSDKEvent("ad_close", null)
        assertEquals(0, container.childCount)
        assertEquals(listOf("setup false", "setup true", "setup false", "closed"), results)
    }

    @Test
    fun anInterstitialPageOfTheAdServiceShowsFullScreenAtStartUntilClosed() {
        InterstitialAds.pageUrl = "https://ads.example/spring"
        val host: FragmentActivity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // Idling the main looper lets the dialog fragment that was posted at start commit before
        // the lookup by tag.
        ShadowLooper.idleMainLooper()
        val dialog = host.supportFragmentManager.findFragmentByTag(WebViewDialogFragment.TAG) as WebViewDialogFragment
        val webView = dialog.requireDialog().findViewById<WebView>(R.id.webview_interstitial)
        assertEquals("https://ads.example/spring", shadowOf(webView).lastLoadedUrl)
        dialog.requireDialog().findViewById<View>(R.id.button_close).performClick()
        // Idling again lets the dismissal run, so the fragment is gone from the manager.
        ShadowLooper.idleMainLooper()
        assertNull(host.supportFragmentManager.findFragmentByTag(WebViewDialogFragment.TAG))
    }
}
