/*
 * Declares a class that keeps only a private Context and exposes no members.
 */
package com.meltarix.portal.android.onlinestorage.utils

import android.content.Context

class DayAndNightModeHelper(private val context: Context)
