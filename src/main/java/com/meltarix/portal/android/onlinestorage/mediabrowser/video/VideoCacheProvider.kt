/*
 * Keeps the Context passed at construction as a private read-only property.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.video

import android.content.Context

class VideoCacheProvider(private val context: Context)
