/*
 * Declares MediaStoreHelper, which keeps a Context privately and has no members.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup

import android.content.Context

class MediaStoreHelper(private val context: Context)
