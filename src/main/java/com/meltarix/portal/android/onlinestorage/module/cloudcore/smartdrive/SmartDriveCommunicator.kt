/*
 * getAliases hands Java callers the single Aliases object holding the ROOT and TRASH strings.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive

/** The storage's fixed folder aliases. */
object SmartDriveCommunicator {
    @JvmStatic
    fun getAliases() = Aliases

    object Aliases {
        const val root = "ROOT"
        const val trash = "TRASH"
    }
}
