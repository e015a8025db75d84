package com.meltarix.portal.android.onlinestorage.advertising.pcl.local

import android.content.Context
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.persistance.PclDatabaseProvider
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule

/** Puts in-app messages that the module makes itself into its message store, where the next fetch replaces them. */
class LocalPclEnqueuer(private val context: Context) {
    /** The message goes before the stored ones, so it is the next to show where its filter allows. */
    fun enqueue(message: PCLMessage) {
        val database = PclDatabaseProvider.getInstance().getPclDatabase(context, SmartDriveModule.PCL_DATABASE_NAME)
        database.messages = listOf(message) + database.messages
    }
}
