package com.meltarix.portal.ads.network.adition

import android.content.Context
import android.view.ViewGroup
import com.adition.android.sdk.AditionView
import com.meltarix.portal.ads.AdConfiguration
import com.meltarix.portal.ads.AdPlacementLocation
import com.meltarix.portal.ads.network.AdNetwork

/** The Adition banner of a placement: its view, heard by [AditionNetworkListener], which puts it into the container. */
class AditionNetwork(context: Context, container: ViewGroup, adConfiguration: AdConfiguration) : AdNetwork {
    private val aditionView = AditionView(context)

    init {
        aditionView.adViewListener = AditionNetworkListener(this, container, adConfiguration)
    }

    fun getAditionView(): AditionView = aditionView

    fun loadAd(placement: AdPlacementLocation) = aditionView.loadAd(placement.name)
}
