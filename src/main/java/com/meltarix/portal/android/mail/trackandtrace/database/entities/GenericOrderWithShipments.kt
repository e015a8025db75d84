package com.meltarix.portal.android.mail.trackandtrace.database.entities

import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.ShipmentEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.TrackingEntity

/** An order with its shipments, each with its tracking history (newest step first). */
data class GenericOrderWithShipments(val order: GenericOrderEntity, val shipments: List<ShipmentWithTracking>)

data class ShipmentWithTracking(val shipment: ShipmentEntity, val trackingHistory: List<TrackingEntity>)
