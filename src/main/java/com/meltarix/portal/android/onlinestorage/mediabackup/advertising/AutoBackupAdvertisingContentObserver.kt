/*
 * Declares the class with a ContentResolver and an AutoBackupAdvertising kept privately, and no
 * members.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.advertising

import android.content.ContentResolver

class AutoBackupAdvertisingContentObserver(private val contentResolver: ContentResolver, private val autoBackupAdvertising: AutoBackupAdvertising)
