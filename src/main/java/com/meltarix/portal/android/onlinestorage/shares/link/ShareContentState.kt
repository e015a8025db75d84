/*
 * A sealed set of screen states, so a when over it can be exhaustive. The object cases are
 * singletons. LOADED compares by its resource list, while LOADING is a plain class and compares by
 * identity.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

/** What the share-link screen shows. */
sealed class ShareContentState {
    class LOADING(val isFirstLoad: Boolean) : ShareContentState()

    data class LOADED(val resources: List<Resource>) : ShareContentState()

    object REQUIRE_PIN : ShareContentState()

    object WRONG_PIN : ShareContentState()

    sealed class ERROR : ShareContentState() {
        object EXPIRED_SHARE : ERROR()
        object CONNECTION_PROBLEM : ERROR()
        object NOT_FOUND_CONNECTED : ERROR()
        object NOT_FOUND : ERROR()
        object UNKNOWN : ERROR()
    }
}
