/*
 * Keeps the Android Context it is constructed with in a private property.
 */
package com.meltarix.portal.android.onlinestorage.modules

import android.content.Context

class SystemUpdateMigrator(private val context: Context)
