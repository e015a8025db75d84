package com.meltarix.portal.ads

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.meltarix.portal.ads.network.AdNetwork
import com.meltarix.portal.ads.network.NetworkCallback
import com.meltarix.portal.ads.network.adition.AditionNetwork
import com.meltarix.portal.ads.network.interstitial.InterstitialAds
import com.meltarix.portal.ads.network.interstitial.WebViewDialogFragment

/** The app's advertising state, and the ads it shows: banners in the mail list, an interstitial page. */
object AdController {

    /** Ad-free is a purchase; the billing stand-in answers unpaid, so ads stay allowed. */
    @JvmStatic
    fun isAdfree(): Boolean = false

    /** Loads the banner of the placement into the container, which shows only while it holds an ad. */
    @JvmStatic
    fun showBanner(container: ViewGroup, placement: AdPlacementLocation) {
        if (isAdfree()) return
        AditionNetwork(container.context, container, AdConfiguration(object : NetworkCallback {
            override fun onSetupFinished(network: AdNetwork, success: Boolean) {
                container.visibility = if (success) View.VISIBLE else View.GONE
            }

            override fun onAdClosed(network: AdNetwork) {
                container.visibility = View.GONE
            }
        })).loadAd(placement)
    }

    /** Shows the interstitial ad page that the ad service offers, if any, over the activity. */
    @JvmStatic
    fun showInterstitial(activity: FragmentActivity) {
        if (isAdfree()) return
        InterstitialAds.pageUrl?.let { WebViewDialogFragment.newInstance(it).show(activity.supportFragmentManager, WebViewDialogFragment.TAG) }
    }
}
