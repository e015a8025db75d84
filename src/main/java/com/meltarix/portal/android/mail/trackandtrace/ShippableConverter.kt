/*
 * Maps a stored order with its shipments and tracking rows onto the list's Order, Shipment and
 * TrackingStep values, keeping shipments and steps in the order they were loaded.
 */
package com.meltarix.portal.android.mail.trackandtrace

import com.meltarix.portal.android.mail.trackandtrace.database.entities.GenericOrderWithShipments

/** Turns stored orders into list entries. */
class ShippableConverter {
    fun convertEntityToOrderWithTracking(genericOrder: GenericOrderWithShipments): Shippable = with(genericOrder) {
        Order(order.genericOrderId, order.shopName, order.orderNumber, order.orderDate, order.mailUids, shipments.map { (shipment, history) ->
            Shipment(shipment.shipmentId, shipment.carrier, shipment.trackingNumber, shipment.status,
                history.map { TrackingStep(it.date, it.status, it.location) })
        })
    }
}
