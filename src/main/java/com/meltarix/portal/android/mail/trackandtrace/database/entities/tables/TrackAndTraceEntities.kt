package com.meltarix.portal.android.mail.trackandtrace.database.entities.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

/** An order of an account as the orders server knows it; mailUids are the mails it was found in. */
@Entity(tableName = "generic_order")
data class GenericOrderEntity(
    @PrimaryKey val genericOrderId: String,
    val accountUid: String,
    val shopName: String?,
    val orderNumber: String?,
    val orderDate: Long,
    val mailUids: List<String>
)

/**
 * One entry of the orders list: type "order", "shipment" or "mail"; referenceId is the order's id,
 * or the mail's uid for a single mail. Entries marked to delete are hidden.
 */
@Entity(tableName = "generic_order_meta")
data class GenericOrderMetaEntity(
    @PrimaryKey val genericOrderId: String,
    val accountUid: String,
    val type: String,
    val referenceId: String,
    val date: Long,
    val isMarkedToDelete: Boolean
)

/** A parcel of an order, with its carrier and last known status. */
@Entity(tableName = "shipment")
data class ShipmentEntity(
    @PrimaryKey val shipmentId: String,
    val accountUid: String,
    val carrier: String?,
    val trackingNumber: String?,
    val status: String?
)

@Entity(tableName = "generic_order_shipment_cross_ref", primaryKeys = ["genericOrderId", "shipmentId"])
data class GenericOrderShipmentCrossRefEntity(val genericOrderId: String, val shipmentId: String)

/** One step of a shipment's tracking history. */
@Entity(tableName = "tracking", primaryKeys = ["shipmentId", "date"])
data class TrackingEntity(val shipmentId: String, val date: Long, val status: String, val location: String?)

/** When the account's orders were last stored. */
@Entity(tableName = "folder_meta")
data class FolderMetaEntity(@PrimaryKey val accountUid: String, val lastSynced: Long = System.currentTimeMillis())
