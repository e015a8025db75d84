package com.meltarix.portal.push

import timber.log.Timber

/**
 * Notes when folders were last refreshed, to tell push problems (a folder that push should have
 * kept fresh) apart. Push itself is not part of this app.
 */
class PushProblemTracker {
    private val lastRefresh = HashMap<String, Long>()

    @Synchronized
    fun folderRefreshed(folderUid: String) {
        lastRefresh[folderUid] = System.currentTimeMillis()
        Timber.v("Folder %s refreshed", folderUid)
    }
}
