package com.meltarix.portal.android.onlinestorage.search

/** How far a list has loaded. */
sealed class LoadingState {
    object EMPTY : LoadingState()

    class DONE : LoadingState()

    class LOADING : LoadingState()

    data class Error(val exception: Throwable) : LoadingState()
}
