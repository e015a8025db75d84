/*
 * Keeps the Android Context given at construction in a private property.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.data

import android.content.Context

class CloudCoreDataCleaner(private val context: Context)
