/*
 * Gives the wall-clock time in epoch milliseconds through an injectable object.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.ui

class CurrentTime {
    fun currentTimeMillis() = System.currentTimeMillis()
}
