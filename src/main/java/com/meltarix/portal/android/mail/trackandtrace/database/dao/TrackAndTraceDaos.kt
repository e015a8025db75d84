/*
 * Implements the orders database's DAOs on a shared base that runs bound SQL through Room. query
 * maps each cursor row, execute runs one statement, and replace inserts or replaces rows in bulk,
 * with every write inside a transaction. GenericOrderDao reads orders with their shipments and
 * newest-first tracking through the cross-reference table. GenericOrderMetaDao serves the paged,
 * reloadable list of entries and their delete marks, and each other DAO writes a single table. An
 * order's mail uids are stored as one comma-joined string and split again when read.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.dao

import android.database.Cursor
import androidx.paging.DataSource
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.paging.LimitOffsetDataSource
import androidx.sqlite.db.SimpleSQLiteQuery
import com.meltarix.portal.android.mail.trackandtrace.database.entities.GenericOrderWithShipments
import com.meltarix.portal.android.mail.trackandtrace.database.entities.ShipmentWithTracking
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.FolderMetaEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderMetaEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderShipmentCrossRefEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.ShipmentEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.TrackingEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * The DAOs of the orders database, written by hand in place of Room's generated code: queries bind
 * their arguments, writes run in a Room transaction so that observers of the tables hear of them.
 */
abstract class TrackAndTraceDao(protected val db: RoomDatabase) {
    /**
     * Reads the whole result into a list, one element per row, and closes the cursor; an empty
     * result gives an empty list.
     */
    protected fun <T> query(sql: String, vararg args: Any?, row: (Cursor) -> T): List<T> =
        db.query(SimpleSQLiteQuery(sql, args)).use { cursor -> List(cursor.count) { cursor.moveToNext(); row(cursor) } }

    /**
     * Returns the number of changed rows; when already inside a transaction, it runs within that
     * one.
     */
    protected fun execute(sql: String, vararg args: Any?) = db.runInTransaction {
        db.compileStatement(sql).use { SimpleSQLiteQuery.bind(it, args); it.executeUpdateDelete() }
    }

    /** INSERT OR REPLACE of one row per element, the values in the columns' order. */
    protected fun <T> replace(table: String, columns: String, items: Collection<T>, values: (T) -> Array<Any?>) =
        db.runInTransaction {
            // Puts one ? per column name, e.g. "a,b,c" gives "?,?,?"; values has to return that
            // many values in the same order.
            val placeholders = columns.split(",").joinToString(",") { "?" }
            // One compiled statement is reused for all items, with bindings cleared between them;
            // an empty collection writes nothing.
            db.compileStatement("INSERT OR REPLACE INTO $table ($columns) VALUES ($placeholders)").use { statement ->
                items.forEach { statement.clearBindings(); SimpleSQLiteQuery.bind(statement, values(it)); statement.executeInsert() }
            }
        }

    /**
     * Gives null for SQL NULL; an unknown column name throws.
     */
    protected fun Cursor.string(column: String): String? = getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }

    /**
     * An unknown column name throws IllegalArgumentException.
     */
    protected fun Cursor.long(column: String): Long = getLong(getColumnIndexOrThrow(column))
}

class GenericOrderDao(db: RoomDatabase) : TrackAndTraceDao(db) {
    /** The account's orders found in the mail, re-read whenever orders, shipments or tracking change. */
    fun getGenericOrdersByMailId(accountUid: String, mailUid: String): Flow<List<GenericOrderWithShipments>> =
        CoroutinesRoom.createFlow(db, false, arrayOf("generic_order", "generic_order_shipment_cross_ref", "shipment", "tracking")) {
            // Wrapping both sides in commas matches mailUid only as a whole element of the list,
            // e.g. ',a,bc,' LIKE '%,bc,%' matches while the uid 'b' does not.
            query("SELECT * FROM generic_order WHERE accountUid = ? AND ',' || mailUids || ',' LIKE '%,' || ? || ',%'",
                accountUid, mailUid) { it.toOrder() }.map(::withShipments)
        }

    /**
     * first() throws NoSuchElementException when no order has this id.
     */
    fun getGenericOrderWithShipments(genericOrderId: String): GenericOrderWithShipments =
        withShipments(query("SELECT * FROM generic_order WHERE genericOrderId = ?", genericOrderId) { it.toOrder() }.first())

    fun insertOrUpdate(orders: List<GenericOrderEntity>) =
        replace("generic_order", "genericOrderId,accountUid,shopName,orderNumber,orderDate,mailUids", orders) {
            // The uid list is stored as one comma-joined string, and toOrder splits it on commas
            // again, dropping empty parts.
            arrayOf(it.genericOrderId, it.accountUid, it.shopName, it.orderNumber, it.orderDate, it.mailUids.joinToString(","))
        }

    /** Drops the account's orders with their links to shipments. */
    fun deleteAll(accountUid: String) = db.runInTransaction {
        // The links go first because the subquery finds them through the orders about to be
        // deleted; shipments and tracking rows are kept.
        execute("DELETE FROM generic_order_shipment_cross_ref WHERE genericOrderId IN " +
            "(SELECT genericOrderId FROM generic_order WHERE accountUid = ?)", accountUid)
        execute("DELETE FROM generic_order WHERE accountUid = ?", accountUid)
    }

    /**
     * Loads the shipments linked to the order, sorted by id, each with its tracking steps newest
     * first; after the join, one more query runs per shipment.
     */
    private fun withShipments(order: GenericOrderEntity) = GenericOrderWithShipments(order,
        query("SELECT shipment.* FROM shipment JOIN generic_order_shipment_cross_ref AS ref ON ref.shipmentId = shipment.shipmentId " +
            "WHERE ref.genericOrderId = ? ORDER BY shipment.shipmentId", order.genericOrderId) {
            ShipmentEntity(it.string("shipmentId")!!, it.string("accountUid")!!, it.string("carrier"), it.string("trackingNumber"), it.string("status"))
        }.map { shipment ->
            ShipmentWithTracking(shipment, query("SELECT * FROM tracking WHERE shipmentId = ? ORDER BY date DESC", shipment.shipmentId) {
                TrackingEntity(shipment.shipmentId, it.long("date"), it.string("status")!!, it.string("location"))
            })
        })

    /**
     * An empty mailUids string yields an empty list rather than a single empty uid.
     */
    private fun Cursor.toOrder() = GenericOrderEntity(string("genericOrderId")!!, string("accountUid")!!, string("shopName"),
        string("orderNumber"), long("orderDate"), string("mailUids")!!.split(",").filter { it.isNotEmpty() })
}

class GenericOrderMetaDao(db: RoomDatabase) : TrackAndTraceDao(db) {
    /** The account's list entries not marked to delete, newest first, paged from the table. */
    fun getGenericOrdersByAccountUid(accountUid: String): DataSource.Factory<Int, GenericOrderMetaEntity> =
        object : DataSource.Factory<Int, GenericOrderMetaEntity>() {
            // Each source pages with LIMIT and OFFSET and is invalidated when generic_order_meta
            // changes, so the factory builds a new one on reload.
            override fun create(): DataSource<Int, GenericOrderMetaEntity> = object : LimitOffsetDataSource<GenericOrderMetaEntity>(db,
                SimpleSQLiteQuery("SELECT * FROM generic_order_meta WHERE accountUid = ? AND isMarkedToDelete = 0 " +
                    "ORDER BY date DESC, genericOrderId", arrayOf(accountUid)), false, true, "generic_order_meta") {
                // Converts only the rows of the current page's cursor.
                override fun convertRows(cursor: Cursor): List<GenericOrderMetaEntity> =
                    List(cursor.count) { cursor.moveToNext(); cursor.toMeta() }
            }
        }

    fun getOrderIdsMarkedToDelete(accountUid: String): List<String> =
        query("SELECT genericOrderId FROM generic_order_meta WHERE accountUid = ? AND isMarkedToDelete = 1", accountUid) { it.getString(0) }

    fun getGenericOrdersByTypeForAccountId(accountUid: String, type: String): List<GenericOrderMetaEntity>? =
        query("SELECT * FROM generic_order_meta WHERE accountUid = ? AND type = ?", accountUid, type) { it.toMeta() }

    fun insertOrUpdate(entries: List<GenericOrderMetaEntity>) =
        replace("generic_order_meta", "genericOrderId,accountUid,type,referenceId,date,isMarkedToDelete", entries) {
            // isMarkedToDelete is bound as 1 or 0, which toMeta reads back as a Boolean.
            arrayOf(it.genericOrderId, it.accountUid, it.type, it.referenceId, it.date, it.isMarkedToDelete)
        }

    fun deleteAll(accountUid: String) = execute("DELETE FROM generic_order_meta WHERE accountUid = ?", accountUid)

    suspend fun markItemToDelete(markToDelete: Boolean, genericOrderId: String) = markToDelete(markToDelete, listOf(genericOrderId))

    /**
     * Runs one UPDATE per id on the IO dispatcher, each in its own transaction, so each one
     * notifies observers; an id without a row changes nothing.
     */
    suspend fun markToDelete(markToDelete: Boolean, genericOrderIds: List<String>) = withContext(Dispatchers.IO) {
        genericOrderIds.forEach { execute("UPDATE generic_order_meta SET isMarkedToDelete = ? WHERE genericOrderId = ?", markToDelete, it) }
    }

    /** Rewrites the account's entries unchanged, so that the paged list is loaded again. */
    suspend fun triggerUIUpdate(accountUid: String) = withContext(Dispatchers.IO) {
        // An update that changes no value still marks generic_order_meta as changed, which
        // invalidates the paged source.
        execute("UPDATE generic_order_meta SET date = date WHERE accountUid = ?", accountUid)
    }

    private fun Cursor.toMeta() = GenericOrderMetaEntity(string("genericOrderId")!!, string("accountUid")!!, string("type")!!,
        string("referenceId")!!, long("date"), long("isMarkedToDelete") != 0L)
}

class ShipmentDao(db: RoomDatabase) : TrackAndTraceDao(db) {
    /**
     * COUNT(*) always yields one row, so first() cannot fail here.
     */
    fun shipmentExists(shipmentId: String): Boolean =
        query("SELECT COUNT(*) FROM shipment WHERE shipmentId = ?", shipmentId) { it.getLong(0) }.first() > 0

    fun insertOrUpdate(shipments: MutableList<ShipmentEntity>) =
        replace("shipment", "shipmentId,accountUid,carrier,trackingNumber,status", shipments) {
            arrayOf(it.shipmentId, it.accountUid, it.carrier, it.trackingNumber, it.status)
        }

    fun deleteAll(accountUid: String) = execute("DELETE FROM shipment WHERE accountUid = ?", accountUid)
}

class GenericOrderShipmentCrossRefDao(db: RoomDatabase) : TrackAndTraceDao(db) {
    fun insertOrUpdate(refs: List<GenericOrderShipmentCrossRefEntity>) =
        replace("generic_order_shipment_cross_ref", "genericOrderId,shipmentId", refs) { arrayOf(it.genericOrderId, it.shipmentId) }
}

class TrackingDao(db: RoomDatabase) : TrackAndTraceDao(db) {
    /**
     * A step with the same shipment and date as a stored one replaces it.
     */
    fun insertAndReplace(steps: List<TrackingEntity>) =
        replace("tracking", "shipmentId,date,status,location", steps) { arrayOf(it.shipmentId, it.date, it.status, it.location) }
}

class FolderMetaDao(db: RoomDatabase) : TrackAndTraceDao(db) {
    /**
     * Replaces the account's sync time by its primary key.
     */
    fun insertOrUpdate(metas: List<FolderMetaEntity>) =
        replace("folder_meta", "accountUid,lastSynced", metas) { arrayOf(it.accountUid, it.lastSynced) }

    /**
     * Null when nothing has been stored for the account yet.
     */
    suspend fun getLastSynced(accountUid: String): Long? = withContext(Dispatchers.IO) {
        query("SELECT lastSynced FROM folder_meta WHERE accountUid = ?", accountUid) { it.getLong(0) }.firstOrNull()
    }
}
