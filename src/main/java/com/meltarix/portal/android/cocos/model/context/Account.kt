package com.meltarix.portal.android.cocos.model.context

/** An account of the app, as the server sees it. */
data class Account(val id: String)
