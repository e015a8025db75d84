package com.meltarix.portal.android.onlinestorage.fragment.resourcelist

import androidx.annotation.RawRes

/** What an empty screen shows above its text. */
sealed class EmptyStateAnimation {
    /** A Lottie animation; -1 for none. */
    class LottieAnimation(@RawRes val rawRes: Int) : EmptyStateAnimation()
}
