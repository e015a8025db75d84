package com.meltarix.portal.helper.versionhistory

import android.content.Context

/** The app versions this installation ran, oldest first. */
interface AppVersionHistory {
    /** The version code before the current one; 0 when there was none. */
    fun previousVersion(): Int

    fun currentVersion(): Int

    /** The version names, e.g. "7.4.0,7.5.2". */
    fun versionHistory(): String
}

/** Gives the version history, recording the running version. */
interface AppVersionHistoryFactory {
    fun appVersionHistoryInfo(context: Context): AppVersionHistory
}

class BasicAppVersionHistory(
    private val versionCodes: List<Int>,
    private val formattedVersions: List<String>
) : AppVersionHistory {
    override fun previousVersion(): Int = versionCodes.getOrElse(versionCodes.size - 2) { 0 }

    override fun currentVersion(): Int = versionCodes.last()

    override fun versionHistory(): String = formattedVersions.joinToString(",")
}
