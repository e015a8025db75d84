/*
 * Calls the orders server through a Retrofit interface: a page of an account's orders with
 * attachment and unread filters, the orders found in one mail, and a shipment's tracking history.
 * TrackAndTraceCommunicator holds one account's Authorization value, adds it to every call and
 * runs each call synchronously on the calling thread.
 */
package com.meltarix.portal.android.mail.trackandtrace.network

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.trackandtrace.network.responses.GenericOrdersListResponse
import com.meltarix.portal.android.mail.trackandtrace.network.responses.TrackingHistoryResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import java.io.IOException

/** The orders server's REST API. */
interface TrackAndTraceRestInterface {
    /**
     * The enum filters are sent by their names, e.g. unread=UNREAD.
     */
    @GET("genericOrders")
    fun getGenericOrders(@Header("Authorization") authorization: String, @Query("offset") offset: Int, @Query("amount") amount: Int,
                         @Query("attachments") attachments: AttachmentsFilter, @Query("unread") unread: UnreadFilter): Call<GenericOrdersListResponse>

    @GET("genericOrders")
    fun getGenericOrdersOfMail(@Header("Authorization") authorization: String, @Query("mailUid") mailUid: String): Call<GenericOrdersListResponse>

    /**
     * shipmentId is URL-encoded into the path.
     */
    @GET("shipments/{shipmentId}/trackingHistory")
    fun getTrackingHistory(@Header("Authorization") authorization: String, @Path("shipmentId") shipmentId: String): Call<TrackingHistoryResponse>
}

/** The orders server for one account: each call carries its Authorization; a failed connection throws [RequestException]. */
class TrackAndTraceCommunicator(private val api: TrackAndTraceRestInterface, private val authorization: String) {

    /**
     * Uses the same endpoint as the paged list, narrowed by mailUid.
     */
    @Throws(RequestException::class)
    fun requestGenericOrders(mailUid: String) = execute(api.getGenericOrdersOfMail(authorization, mailUid))

    /** [to] items from [offset] on. */
    @Throws(RequestException::class)
    fun requestGenericOrders(offset: Int, to: Int, attachmentsFilter: AttachmentsFilter, unreadFilter: UnreadFilter) =
        execute(api.getGenericOrders(authorization, offset, to, attachmentsFilter, unreadFilter))

    @Throws(RequestException::class)
    fun requestTrackingHistory(shipmentId: String) = execute(api.getTrackingHistory(authorization, shipmentId))

    /**
     * Only I/O failures become RequestException; an HTTP error status still comes back as a
     * Response, so callers check isSuccessful.
     */
    private fun <T> execute(call: Call<T>): Response<T> = try {
        call.execute()
    } catch (e: IOException) {
        throw RequestException("orders server not reachable", e)
    }
}
