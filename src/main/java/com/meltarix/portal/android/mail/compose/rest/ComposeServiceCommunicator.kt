package com.meltarix.portal.android.mail.compose.rest

import com.meltarix.portal.android.lib.RequestException
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.IOException

/** The mail server's sending call for one account: [authorization] is the account's header. */
class ComposeServiceCommunicator(
    private val okHttpClient: OkHttpClient,
    private val baseUrl: String,
    private val authorization: String
) {

    /**
     * Submits [message], a mail in RFC 822 form, to the [recipients] (the envelope, as with SMTP:
     * the message's own To header may be missing, e.g. in a PGP message).
     */
    @Throws(RequestException::class)
    fun sendMail(recipients: List<String>, message: File) {
        val url = baseUrl.toHttpUrl().newBuilder().addPathSegment("Mail")
            .apply { recipients.forEach { addQueryParameter("to", it) } }.build()
        val request = Request.Builder().url(url).header("Authorization", authorization)
            .post(message.asRequestBody("message/rfc822".toMediaType())).build()
        try {
            okHttpClient.newCall(request).execute().use {
                if (!it.isSuccessful) throw RequestException("mail not sent: ${it.code}")
            }
        } catch (e: IOException) {
            throw RequestException("mail server not reachable", e)
        }
    }
}
