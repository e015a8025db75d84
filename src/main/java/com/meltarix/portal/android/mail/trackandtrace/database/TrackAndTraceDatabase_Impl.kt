/*
 * Implements TrackAndTraceDatabase in Room's generated style. It builds the open helper that
 * creates or drops the six tables, registers those tables with the invalidation tracker and hands
 * out one lazily built DAO of each kind. TABLES, the SQL in SCHEMA, the entity classes and the
 * DAOs' SQL all name the same tables and have to agree.
 */
package com.meltarix.portal.android.mail.trackandtrace.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.meltarix.portal.android.mail.trackandtrace.database.dao.FolderMetaDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderMetaDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderShipmentCrossRefDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.ShipmentDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.TrackingDao

/** Room's implementation of [TrackAndTraceDatabase], in the form Room generates: the schema of version 1. */
class TrackAndTraceDatabase_Impl : TrackAndTraceDatabase() {
    /**
     * Each DAO is built on first use and then reused, so every accessor call returns the same
     * instance.
     */
    private val genericOrderDao by lazy { GenericOrderDao(this) }
    private val genericOrderMetaDao by lazy { GenericOrderMetaDao(this) }
    private val shipmentDao by lazy { ShipmentDao(this) }
    private val crossRefDao by lazy { GenericOrderShipmentCrossRefDao(this) }
    private val trackingDao by lazy { TrackingDao(this) }
    private val folderMetaDao by lazy { FolderMetaDao(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // Runs when the file is new: the tables first, then the master row that Room
                // compares with IDENTITY on every later open.
                SCHEMA.forEach { db.execSQL(it) }
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY')")
            }

            // Drops each table listed in TABLES; room_master_table is not among them.
            override fun dropAllTables(db: SupportSQLiteDatabase) = TABLES.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }

            override fun onCreate(db: SupportSQLiteDatabase) = Unit

            // Without storing the database and starting the tracker, writes would not reach
            // observers, and flows and paged lists would not reload.
            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
            }
        }, IDENTITY, IDENTITY)
        // The configured factory opens the file under config.name with this callback, which
        // creates the tables on the first open.
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build())
    }

    /**
     * Every table that a flow or paged source observes has to be listed here.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, *TABLES)

    /**
     * Empties every table inside one transaction, keeping the schema and the master row.
     */
    override fun clearAllTables() = runInTransaction { TABLES.forEach { openHelper.writableDatabase.execSQL("DELETE FROM `$it`") } }

    override fun genericOrderDao(): GenericOrderDao = genericOrderDao
    override fun genericOrderMetaDao(): GenericOrderMetaDao = genericOrderMetaDao
    override fun shipmentDao(): ShipmentDao = shipmentDao
    override fun genericOrderShipmentCrossRefDao(): GenericOrderShipmentCrossRefDao = crossRefDao
    override fun trackingDao(): TrackingDao = trackingDao
    override fun folderMetaDao(): FolderMetaDao = folderMetaDao

    private companion object {
        /**
         * Written to room_master_table and passed as both identity hashes, so an open succeeds
         * only while the stored hash equals this value.
         */
        const val IDENTITY = "5d1f0c3a7e2b4a6c9d8e0f1a2b3c4d5e"
        val TABLES = arrayOf("generic_order", "generic_order_meta", "shipment", "generic_order_shipment_cross_ref", "tracking", "folder_meta")
        /**
         * Creates each table with the columns and keys the DAOs read and write. Tracking is keyed
         * by shipment and date, so two steps of one shipment with the same date replace each
         * other.
         */
        val SCHEMA = listOf(
            "CREATE TABLE IF NOT EXISTS `generic_order` (`genericOrderId` TEXT NOT NULL, `accountUid` TEXT NOT NULL, `shopName` TEXT, " +
                "`orderNumber` TEXT, `orderDate` INTEGER NOT NULL, `mailUids` TEXT NOT NULL, PRIMARY KEY(`genericOrderId`))",
            "CREATE TABLE IF NOT EXISTS `generic_order_meta` (`genericOrderId` TEXT NOT NULL, `accountUid` TEXT NOT NULL, `type` TEXT NOT NULL, " +
                "`referenceId` TEXT NOT NULL, `date` INTEGER NOT NULL, `isMarkedToDelete` INTEGER NOT NULL, PRIMARY KEY(`genericOrderId`))",
            "CREATE TABLE IF NOT EXISTS `shipment` (`shipmentId` TEXT NOT NULL, `accountUid` TEXT NOT NULL, `carrier` TEXT, " +
                "`trackingNumber` TEXT, `status` TEXT, PRIMARY KEY(`shipmentId`))",
            "CREATE TABLE IF NOT EXISTS `generic_order_shipment_cross_ref` (`genericOrderId` TEXT NOT NULL, `shipmentId` TEXT NOT NULL, " +
                "PRIMARY KEY(`genericOrderId`, `shipmentId`))",
            "CREATE TABLE IF NOT EXISTS `tracking` (`shipmentId` TEXT NOT NULL, `date` INTEGER NOT NULL, `status` TEXT NOT NULL, " +
                "`location` TEXT, PRIMARY KEY(`shipmentId`, `date`))",
            "CREATE TABLE IF NOT EXISTS `folder_meta` (`accountUid` TEXT NOT NULL, `lastSynced` INTEGER NOT NULL, PRIMARY KEY(`accountUid`))"
        )
    }
}
