/*
 * Holds the Android Context it is built with as a private property.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils

import android.content.Context

class ResourceHelper(private val context: Context)
