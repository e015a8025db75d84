/*
 * Stand-in for the Adition ad SDK (com.adition.android.sdk; no registry serves it): the view never
 * loads an ad. Asked for the ad of a content unit, it tells its listener that none is available.
 */
package com.adition.android.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout

enum class AditionErrorCode(val id: Int, val description: String) {
    NO_AD(204, "No ad available")
}

/** What the SDK reports of the ad in an [AditionView]. */
interface AdViewListener {
    fun onAdSDKError(errorCode: AditionErrorCode, data: String?)

    fun onAdClicked()

    fun beforeAdSDKEvent(event: String)

    fun onAdSDKEvent(status: String?, data: String?)

    fun onAdLoaded()

    fun onAdFiredEvent(eventName: String, payload: String?)
}

/** The view of one ad, with the ad's size in dp once loaded. */
class AditionView(context: Context) : FrameLayout(context) {
    var adWidth: Int = 0
    var adHeight: Int = 0
    var adViewListener: AdViewListener? = null

    fun loadAd(contentUnit: String) {
        Handler(Looper.getMainLooper()).post { adViewListener?.onAdSDKError(AditionErrorCode.NO_AD, contentUnit) }
    }
}
