package com.meltarix.portal.ads

import android.view.animation.Animation
import com.meltarix.portal.ads.network.NetworkCallback

/** How an ad is set up: who hears of it, and the animation it comes in with, if any. */
class AdConfiguration(val callback: NetworkCallback?, private val animationIn: Animation? = null) {
    fun hasAnimationIn(): Boolean = animationIn != null

    fun getAnimationIn(): Animation = animationIn!!
}
