/*
 * Holds one list response of the orders server and turns its parts into database entities. Each
 * order yields a GenericOrderEntity and a GenericOrderMetaEntity for the account uid passed in,
 * each shipment yields a ShipmentEntity for an account uid, and each tracking entry yields a
 * TrackingEntity keyed by the id of its shipment.
 */
package com.meltarix.portal.android.mail.trackandtrace.network.responses

import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderMetaEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.ShipmentEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.TrackingEntity

/** One page of the orders server's list, newest first. */
data class GenericOrdersListResponse(val genericOrders: List<GenericOrderResponse> = emptyList()) {
    /**
     * Read again from the list on each access, so it is 0 for the default empty page.
     */
    val size: Int
        get() = genericOrders.size
}

/** An order ("order"), a parcel without order ("shipment"), or a shopping mail without either ("mail"). */
data class GenericOrderResponse(
    val genericOrderId: String,
    val type: String,
    val shopName: String? = null,
    val orderNumber: String? = null,
    val date: Long = 0,
    val mailUids: List<String> = emptyList(),
    val shipments: List<ShipmentResponse> = emptyList()
)

data class ShipmentResponse(val shipmentId: String, val carrier: String? = null, val trackingNumber: String? = null, val status: String? = null)

/**
 * Defaults to null, not to an empty list, so readers must handle both an absent history and an
 * empty one.
 */
data class TrackingHistoryResponse(val trackingHistory: List<TrackingResponse>? = null)

data class TrackingResponse(val date: Long, val status: String, val location: String? = null)

/**
 * Type and shipments are left out here; the type is kept by mapToGenericOrderMetaEntity.
 */
fun GenericOrderResponse.mapToDatabaseEntity(accountUid: String) =
    GenericOrderEntity(genericOrderId, accountUid, shopName, orderNumber, date, mailUids)

/** A "mail" entry refers to its mail, every other entry to the order itself. */
fun GenericOrderResponse.mapToGenericOrderMetaEntity(accountUid: String, isMarkedToDelete: Boolean) = GenericOrderMetaEntity(
    genericOrderId, accountUid, type, if (type == "mail") mailUids.first() else genericOrderId, date, isMarkedToDelete)

fun ShipmentResponse.mapToDatabaseEntity(accountUid: String) = ShipmentEntity(shipmentId, accountUid, carrier, trackingNumber, status)

/**
 * Takes a shipment id instead of an account uid, because the tracking entry carries neither.
 */
fun TrackingResponse.mapToDatabaseEntity(shipmentId: String) = TrackingEntity(shipmentId, date, status, location)
