/*
 * Caches one PclDatabase per name in a process-wide singleton, building a new one when the cached
 * store was made from another application context.
 */
package com.meltarix.android.pcl.persistance

import android.content.Context

/** Hands out one in-app message store per name (and application). */
class PclDatabaseProvider private constructor() {
    private val databases = mutableMapOf<String, PclDatabase>()

    /**
     * Synchronized so that two callers asking for the same name get one shared store.
     */
    @Synchronized
    fun getPclDatabase(context: Context, name: String): PclDatabase =
        databases[name]?.takeIf { it.context == context.applicationContext }
            ?: PclDatabase(context, name).also { databases[name] = it }

    companion object {
        private val instance = PclDatabaseProvider()

        @JvmStatic
        fun getInstance(): PclDatabaseProvider = instance
    }
}
