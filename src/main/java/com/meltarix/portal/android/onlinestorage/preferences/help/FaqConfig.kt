package com.meltarix.portal.android.onlinestorage.preferences.help

import android.content.Context

class FaqConfig(private val context: Context)
