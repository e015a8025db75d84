/*
 * Holds an Android context and a ShareExpirityDecider, and declares nothing else.
 */
package com.meltarix.portal.android.onlinestorage.shares

import android.content.Context

class ShareLabelsProvider(private val context: Context, private val shareExpirityDecider: ShareExpirityDecider)
