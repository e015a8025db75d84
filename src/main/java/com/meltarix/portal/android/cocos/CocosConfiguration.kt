package com.meltarix.portal.android.cocos

import com.meltarix.portal.android.cocos.model.context.CocosContext

/** The remote configuration of one bundle of an app: where it is asked for, as whom, and the context sent. */
interface CocosConfiguration {
    val defaultUserAgent: String
    val xUiAppHeader: String
    val cocosContext: CocosContext
    val cocosEndpointUrl: String
    val cocosBundleId: String
}
