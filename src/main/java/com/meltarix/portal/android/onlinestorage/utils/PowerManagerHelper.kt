/*
 * Keeps a Context given at construction and declares nothing else.
 */
package com.meltarix.portal.android.onlinestorage.utils

import android.content.Context

class PowerManagerHelper(private val context: Context)
