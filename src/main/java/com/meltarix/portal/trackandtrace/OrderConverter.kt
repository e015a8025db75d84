package com.meltarix.portal.trackandtrace

import android.content.Context
import com.meltarix.portal.android.mail.trackandtrace.Mail
import com.meltarix.portal.android.mail.trackandtrace.Order
import com.meltarix.portal.android.mail.trackandtrace.Shippable
import de.web.mobile.android.mail.R

/** What a row of the orders list shows of an entry: a title, a line of details and the date (0 for none). */
data class OrderRow(val title: String, val details: String, val date: Long)

/** Turns entries of the orders list into rows: a shop with each parcel's carrier and latest tracking status, or a mail. */
class OrderConverter(private val context: Context) {
    fun convert(shippable: Shippable): OrderRow = when (shippable) {
        is Order -> OrderRow(
            shippable.shopName ?: context.getString(R.string.orders_parcel),
            shippable.shipments.joinToString("\n") { shipment ->
                listOfNotNull(shipment.carrier, shipment.trackingHistory.firstOrNull()?.status ?: shipment.status).joinToString(": ")
            }.ifEmpty { shippable.orderNumber?.let { context.getString(R.string.orders_order_number, it) }.orEmpty() },
            shippable.orderDate
        )
        is Mail -> OrderRow(shippable.sender, shippable.subject.orEmpty(), shippable.date)
        else -> OrderRow(context.getString(R.string.orders_mail_not_stored), "", 0)
    }
}
