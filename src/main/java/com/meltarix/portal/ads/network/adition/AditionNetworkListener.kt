/*
 * Hosts the Adition ad view in the given container and reports each outcome to the configuration
 * callback's onSetupFinished. The last SDK event status is kept in adViewState: onAdSDKEvent sets
 * it and onAdLoaded reads it. The view is shown only if no expand, close or resize status came
 * first and its size is positive; otherwise the view is hidden and the container cleared. SDK
 * errors and "ad_close" events also hide the view and report failure.
 */
package com.meltarix.portal.ads.network.adition

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.adition.android.sdk.AdViewListener
import com.adition.android.sdk.AditionErrorCode
import com.adition.android.sdk.AditionView
import com.meltarix.portal.ads.AdConfiguration
import com.meltarix.portal.ads.network.NetworkCallback

import timber.log.Timber

class AditionNetworkListener(
    private val network: AditionNetwork,
    private val container: ViewGroup,
    private val adConfiguration: AdConfiguration
) : AdViewListener {

    /**
     * A null status from onAdSDKEvent is stored as an empty string, which isAdViewStateDisplayable
     * treats as displayable.
     */
    private var adViewState: String = ""

    override fun onAdSDKError(errorCode: AditionErrorCode, data: String?) {
        Timber.e("AdSDKError ${errorCode.id} - ${errorCode.name}: ${errorCode.description}\n $data")
        network.getAditionView().visibility = View.GONE
        adConfiguration.callback?.onSetupFinished(network, false)
    }

    override fun onAdClicked() {
        Timber.d("AditionNetworkListener, onAdClicked")
    }

    override fun beforeAdSDKEvent(event: String) {
        Timber.d("AditionNetworkListener, beforeAdSDKEvent: $event")
    }

    override fun onAdSDKEvent(status: String?, data: String?) {
        Timber.d("AditionNetworkListener, onAdSDKEvent: $status || $data.")
        adViewState = status ?: ""
        // A close reports a failed setup before onAdClosed, in that order, after the view is
        // hidden and the container emptied.
        if (adViewState == "ad_close") {
            network.getAditionView().visibility = View.GONE
            container.removeAllViews()
            adConfiguration.callback?.onSetupFinished(network, false)
            adConfiguration.callback?.onAdClosed(network)
        } else if (adViewState == "ad_resize") {
            adConfiguration.callback?.onSetupFinished(network, true)
        }
    }

    override fun onAdLoaded() {
        if (isAdViewStateDisplayable() && !areAditionViewDimensionsInvalid()) {
            with(network.getAditionView()) {
                visibility = View.VISIBLE
                // The container is emptied first, so the ad view is its only child.
                container.removeAllViews()
                // The size is treated as dp and converted: 320 dp at density 2.0 gives a 640 px
                // width.
                val frameLayoutParam = FrameLayout.LayoutParams(
                    convertToPx(adWidth),
                    convertToPx(adHeight),
                    Gravity.CENTER_HORIZONTAL or Gravity.TOP
                )
                container.addView(this, frameLayoutParam)
                if (adConfiguration.hasAnimationIn()) {
                    startAnimation(adConfiguration.getAnimationIn())
                }
                adConfiguration.callback?.onSetupFinished(network, true)
            }
        } else {
            network.getAditionView().visibility = View.GONE
            container.removeAllViews()
            adConfiguration.callback?.onSetupFinished(network, false)
        }
    }

    /**
     * Zero or a negative value on either side makes the size invalid.
     */
    private fun areAditionViewDimensionsInvalid(): Boolean = with(network.getAditionView()) {
        this.adHeight <= 0 || this.adWidth <= 0
    }

    private fun convertToPx(dimensionDp: Int): Int {
        val metrics = container.resources.displayMetrics
        val dimension: Float = dimensionDp.toFloat()
        val result = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dimension, metrics)

        // toInt truncates, so 33 dp at density 1.33 gives 43.89 and then 43 px.
        return result.toInt()
    }

    override fun onAdFiredEvent(eventName: String, payload: String?) {
        Timber.d("AditionNetworkListener onAdFiredEvent: $eventName. Data: $payload")
    }

    /**
     * These statuses stop onAdLoaded from showing the view until a different status arrives.
     */
    private fun isAdViewStateDisplayable(): Boolean = when (adViewState) {
        "ad_expand" -> false
        "ad_close" -> false
        "ad_resize" -> false
        else -> true
    }
}
