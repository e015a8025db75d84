/*
 * Keeps the Context given at construction; declares nothing else.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import android.content.Context

class FileHandler(private val context: Context)
