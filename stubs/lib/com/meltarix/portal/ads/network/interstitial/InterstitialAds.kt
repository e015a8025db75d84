/*
 * Stand-in for the interstitial ad service (full-screen ad pages): it offers no page, unless a
 * test hands one in.
 */
package com.meltarix.portal.ads.network.interstitial

object InterstitialAds {
    @Volatile
    var pageUrl: String? = null
}
