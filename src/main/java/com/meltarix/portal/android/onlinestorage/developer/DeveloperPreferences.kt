/*
 * Keeps the debug menu's switches and the two server addresses in the module's shared preferences.
 * Every property reads or writes its key on each access and keeps no cached copy, so separate
 * instances over the same preferences see each other's writes.
 */
package com.meltarix.portal.android.onlinestorage.developer

import android.content.Context
import androidx.core.content.edit
import com.meltarix.portal.android.onlinestorage.utils.modulePreferences

/** The developer switches of the debug menu, and where the remote configuration and the storage server are. */
class DeveloperPreferences(context: Context) {
    private val preferences = context.modulePreferences()

    var trackingToasts: Boolean by flag("dev.tracking.toasts")
    var autoBackupHardKill: Boolean by flag("dev.autobackup.kill.hard")
    var autoBackupSoftKill: Boolean by flag("dev.autobackup.kill.soft")
    var isStrictModeOn: Boolean by flag("dev.strict.mode")
    var isLeakCanaryOn: Boolean by flag("dev.leakcanary")
    var mvvmExplorer: Boolean by flag("dev.mvvm.explorer")
    var cocosDraft: Boolean by flag("dev.cocos.draft")
    var pclCocosDraft: Boolean by flag("dev.pcl.cocos.draft")
    var forceIap: Boolean by flag("dev.force.iap")
    var forceOtt: Boolean by flag("dev.force.ott")

    /** The base URL of the remote configuration (cocos) server. */
    var cocosServerUrl: String
        get() = preferences.getString(KEY_COCOS_SERVER_URL, null) ?: DEFAULT_COCOS_SERVER_URL
        set(url) = preferences.edit { putString(KEY_COCOS_SERVER_URL, url) }

    /** The base URL of the storage REST server. */
    var restFsServerUrl: String
        get() = preferences.getString(KEY_RESTFS_SERVER_URL, null) ?: DEFAULT_RESTFS_SERVER_URL
        set(url) = preferences.edit { putString(KEY_RESTFS_SERVER_URL, url) }

    /**
     * Delegate for one boolean key. An unset key reads as false, and writes go through the
     * androidx edit helper, which applies asynchronously by default rather than committing.
     */
    private fun flag(key: String) = object : kotlin.properties.ReadWriteProperty<Any, Boolean> {
        override fun getValue(thisRef: Any, property: kotlin.reflect.KProperty<*>) = preferences.getBoolean(key, false)

        override fun setValue(thisRef: Any, property: kotlin.reflect.KProperty<*>, value: Boolean) =
            preferences.edit { putBoolean(key, value) }
    }

    companion object {
        /**
         * Until a URL is stored under its key, the getters return these defaults; a stored URL
         * replaces the default for every later read.
         */
        const val KEY_COCOS_SERVER_URL = "dev.cocos.server.url"
        const val DEFAULT_COCOS_SERVER_URL = "https://cocos.meltarix.com"
        const val KEY_RESTFS_SERVER_URL = "dev.restfs.server.url"
        const val DEFAULT_RESTFS_SERVER_URL = "https://storage.meltarix.com/restfs/"
    }
}
