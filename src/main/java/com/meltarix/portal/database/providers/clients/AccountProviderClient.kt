package com.meltarix.portal.database.providers.clients

import android.content.Context

/** Account look-ups through the app's providers. */
class AccountProviderClient(private val context: Context)
