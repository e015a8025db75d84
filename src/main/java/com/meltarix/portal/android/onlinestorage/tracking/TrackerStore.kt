/*
 * Keeps the SharedPreferences given at construction; declares nothing else.
 */
package com.meltarix.portal.android.onlinestorage.tracking

import android.content.SharedPreferences

class TrackerStore(private val preferences: SharedPreferences)
