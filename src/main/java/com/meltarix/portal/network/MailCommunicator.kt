package com.meltarix.portal.network

import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.core.restmail.sync.ResponseCodeException
import com.meltarix.portal.network.interfaces.MailRetrofitRestInterface
import retrofit2.Call
import retrofit2.Response
import java.io.IOException

/** The mail REST API of one account: every call carries the account's Authorization header. */
class MailCommunicator(
    private val restInterface: MailRetrofitRestInterface,
    private val authorization: String
) {

    /**
     * Runs the call that [request] builds from the API and the header. A failed connection throws
     * with the IOException as cause, an error status (400 and up) with a [ResponseCodeException];
     * 304 is returned like a success.
     */
    @Throws(CommandException::class)
    fun <T> call(request: (MailRetrofitRestInterface, String) -> Call<T>): Response<T> {
        val response = try {
            request(restInterface, authorization).execute()
        } catch (e: IOException) {
            throw CommandException("mail server not reachable", e)
        }
        if (response.code() >= 400) {
            throw CommandException("mail server answered ${response.code()}", ResponseCodeException(response.code()))
        }
        return response
    }
}
