/*
 * Declares the Room database holding orders, list entries, shipments, order-to-shipment links,
 * tracking steps and per-account sync times, at schema version 1 without an exported schema. Each
 * DAO accessor hands out the DAO bound to this database, and TrackAndTraceDatabase_Impl supplies
 * them and creates the tables.
 */
package com.meltarix.portal.android.mail.trackandtrace.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.meltarix.portal.android.mail.trackandtrace.database.dao.FolderMetaDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderMetaDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderShipmentCrossRefDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.ShipmentDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.TrackingDao
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.FolderMetaEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderMetaEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderShipmentCrossRefEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.ShipmentEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.TrackingEntity

/** The orders, shipments and tracking histories of the accounts; Room opens it as [TrackAndTraceDatabase_Impl]. */
@Database(
    entities = [GenericOrderEntity::class, GenericOrderMetaEntity::class, ShipmentEntity::class,
        GenericOrderShipmentCrossRefEntity::class, TrackingEntity::class, FolderMetaEntity::class],
    version = 1,
    exportSchema = false
)
/**
 * The entity list has to match the tables created in TrackAndTraceDatabase_Impl, and the version
 * the one its open helper delegate passes.
 */
abstract class TrackAndTraceDatabase : RoomDatabase() {
    abstract fun genericOrderDao(): GenericOrderDao

    abstract fun genericOrderMetaDao(): GenericOrderMetaDao

    abstract fun shipmentDao(): ShipmentDao

    abstract fun genericOrderShipmentCrossRefDao(): GenericOrderShipmentCrossRefDao

    abstract fun trackingDao(): TrackingDao

    abstract fun folderMetaDao(): FolderMetaDao

    companion object {
        /**
         * File name used when the database is built; all accounts share this file, their rows told
         * apart by accountUid.
         */
        const val NAME = "track_and_trace.db"
    }
}
