package com.meltarix.portal.ads.network

/** An ad network that fills a container with its ad. */
interface AdNetwork

/** Hears whether a network could show its ad, and when the user closed it. */
interface NetworkCallback {
    fun onSetupFinished(network: AdNetwork, success: Boolean)

    fun onAdClosed(network: AdNetwork)
}
