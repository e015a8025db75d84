/*
 * Declares a class that only keeps a Context and has no methods.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.notification

import android.content.Context

class FolderManagerOpener(private val context: Context)
