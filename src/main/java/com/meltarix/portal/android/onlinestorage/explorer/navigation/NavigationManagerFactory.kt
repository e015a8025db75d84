/*
 * Builds NavigationManager paths and saves a path into a Bundle as two parallel string lists, ids
 * and names, which restoreOrCreate turns back into segments in the same order.
 */
package com.meltarix.portal.android.onlinestorage.explorer.navigation

import android.os.Bundle
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.NavigationSegment
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

/** Builds the explorer's way through the folders, and keeps it in a Bundle. */
object NavigationManagerFactory {
    private const val KEY_IDS = "navigation.ids"
    private const val KEY_NAMES = "navigation.names"

    /**
     * A null bundle, or one without the id list, means there is nothing to restore.
     */
    @JvmStatic
    fun isRestorableFromBundle(bundle: Bundle?) = bundle?.containsKey(KEY_IDS) == true

    @JvmStatic
    fun restoreOrCreate(bundle: Bundle?, root: NavigationSegment): NavigationManager {
        if (!isRestorableFromBundle(bundle)) return NavigationManager(arrayListOf(root))
        val ids = bundle!!.getStringArrayList(KEY_IDS)!!
        val names = bundle.getStringArrayList(KEY_NAMES)!!
        // Pairs ids[i] with names[i]; for example ids [r, d] and names ["", Docs] give a root
        // segment and then Docs. The root argument is used only when nothing is stored.
        return NavigationManager(ArrayList(ids.indices.map { createSegment(ids[it], names[it]) }))
    }

    @JvmStatic
    fun createRootSegment() = createSegment(SmartDriveCommunicator.getAliases().root, "")

    /**
     * Only the id and name are taken from data, which matches what the Bundle stores.
     */
    @JvmStatic
    fun createSegment(resourceId: String, name: String) =
        NavigationSegment(Resource(resourceId, name, "", "", true))

    @JvmStatic
    fun storeNavigationSegments(bundle: Bundle, segments: List<NavigationSegment>) {
        bundle.putStringArrayList(KEY_IDS, ArrayList(segments.map { it.resource.resourceId }))
        bundle.putStringArrayList(KEY_NAMES, ArrayList(segments.map { it.resource.name }))
    }
}
