package com.meltarix.portal.android.mail.trackandtrace

import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.GenericOrderWithShipments
import com.meltarix.portal.android.mail.trusteddialog.TrustedConfiguration

/** An entry of the orders list. */
interface Shippable

/** An order, or a parcel without order (no shop), with its shipments. */
data class Order(
    val genericOrderId: String,
    val shopName: String?,
    val orderNumber: String?,
    val orderDate: Long,
    val mailUids: List<String>,
    val shipments: List<Shipment>
) : Shippable

/** A parcel with its tracking history, newest step first. */
data class Shipment(val shipmentId: String, val carrier: String?, val trackingNumber: String?, val status: String?, val trackingHistory: List<TrackingStep>)

data class TrackingStep(val date: Long, val status: String, val location: String?)

/** A shopping mail that the orders server found no order in. */
data class Mail(
    val entityId: String,
    val id: Long,
    val remoteMailUid: String,
    val folderId: Long,
    val subject: String?,
    val sender: String,
    val from: String?,
    val date: Long,
    val priority: Int,
    val preview: String?,
    val hasAttachments: Boolean,
    val isUnread: Boolean,
    val isForwarded: Boolean,
    val isAnswered: Boolean,
    val isStarred: Boolean,
    val trustedLogoId: String?,
    val trustedEmailSealUId: String?,
    val trustedLogoExternalUri: String?,
    val encryption: String?,
    val previewDownloaded: Int,
    val attachments: List<Attachment>
) : Shippable {
    var trustedConfiguration: TrustedConfiguration? = null
}

data class Attachment(val name: String, val fileMiniIconAttrRes: Int, val attachmentId: Long, val mailId: Long)

/** An entry whose mail is not stored on this device. */
class EmptyOrder : Shippable

class TrackAndTraceException(message: String, cause: Throwable? = null) : Exception(message, cause)

/** The mails by their uri relative to a folder ("../../Mail/<uid>"), the form orders refer to them in. */
fun List<MailEntity>.toRemoteUidToMailEntityMap(): Map<String, MailEntity> = associateBy { "../../Mail/" + it.remoteMailUid }

/** The file name without its extension; null when nothing is left. */
fun removeExtension(fileName: String): String? =
    fileName.substringBeforeLast('.').takeIf { it.isNotEmpty() }

/** Equal lists of orders are not emitted twice. */
fun orderForMailEquality(old: List<GenericOrderWithShipments>, new: List<GenericOrderWithShipments>) = old == new
