/*
 * Turns inbox ad responses from the server into InboxAdData records tied to one account. Each
 * response is checked on its own: a complete ad with content URL, sender and subject is converted
 * field by field, and a Google-typed response with a content URL becomes a placeholder entry. That
 * placeholder is preceded by its nested fallback when the fallback is complete. Missing text
 * fields become empty strings, missing collections become empty ones, and a missing expiry becomes
 * 0.
 */
package com.meltarix.portal.ads.inboxad

import com.meltarix.portal.model.MessageType
import com.meltarix.portal.model.MessageType.fromInboxAdResponse
import okhttp3.internal.toImmutableList

class InboxAdResponseConverter {

    /**
     * Output keeps input order, and one response can add zero to three entries, because the direct
     * check and the Google check are independent of each other.
     */
    fun convertInboxAdResponses(
        inboxAdResponses: List<InboxAdResponse>,
        accountUuid: String
    ): List<InboxAdData> {
        val inboxAds = mutableListOf<InboxAdData>()

        inboxAdResponses.forEach { inboxAdResponse ->

            if (inboxAdResponse.isInvalidInboxAd().not() && inboxAdResponse.contentUrl != null) {
                inboxAds.add(
                    convertInboxAdResponse(
                        inboxAdResponse,
                        accountUuid,
                        position = inboxAdResponse.position!!
                    )
                )
            }
            if (inboxAdResponse.isValidGoogleIBA()) {
                inboxAds.addAll(convertProgrammaticInboxAdResponse(inboxAdResponse, accountUuid))
            }
        }

        return inboxAds
    }

    private fun convertInboxAdResponse(
        inboxAdResponse: InboxAdResponse,
        accountUuid: String,
        isFallback: Boolean = false,
        position: Int
    ): InboxAdData =
        InboxAdData(
            position = inboxAdResponse.position ?: position,
            sender = inboxAdResponse.sender ?: "",
            subject = inboxAdResponse.subject ?: "",
            preview = inboxAdResponse.preview ?: "",
            promotext = inboxAdResponse.promotext ?: "",
            type = fromInboxAdResponse(inboxAdResponse.type),
            contentUrl = inboxAdResponse.contentUrl ?: "",
            optoutUrl = inboxAdResponse.optoutUrl ?: "",
            targeting = inboxAdResponse.targeting ?: emptyMap(),
            expiresAt = inboxAdResponse.expiresAt?.time ?: 0,
            highUri = inboxAdResponse.icons?.highUri ?: "",
            avatarIconUri = inboxAdResponse.icons?.avatarIconUri ?: "",
            tracking_delete = inboxAdResponse.tracking?.deleteUrl ?: "",
            tracking_display = inboxAdResponse.tracking?.displayUrls ?: emptyList(),
            tracking_click = inboxAdResponse.tracking?.clickUrl ?: "",
            downloadError = false,
            deleted = false,
            accountUuid = accountUuid,
            isFallback = isFallback,
            isFallbackEligible = isFallback
        )

    private fun convertProgrammaticInboxAdResponse(
        inboxAdResponse: InboxAdResponse,
        accountUuid: String
    ): List<InboxAdData> {
        val inboxAds = mutableListOf<InboxAdData>()

        // The fallback goes before the Google entry, so this returns either [fallback, Google] or
        // [Google].
        extractFallback(inboxAdResponse, accountUuid)?.let {
            inboxAds.add(it)
        }

        inboxAds.add(
            InboxAdData(
                position = inboxAdResponse.position!!,
                sender = GOOGLE_PLACEHOLDER,
                subject = GOOGLE_PLACEHOLDER,
                preview = GOOGLE_PLACEHOLDER,
                promotext = GOOGLE_PLACEHOLDER,
                type = fromInboxAdResponse(inboxAdResponse.type),
                contentUrl = inboxAdResponse.contentUrl ?: "",
                optoutUrl = inboxAdResponse.optoutUrl ?: "",
                targeting = inboxAdResponse.targeting ?: emptyMap(),
                expiresAt = inboxAdResponse.expiresAt?.time ?: 0,
                highUri = GOOGLE_PLACEHOLDER,
                avatarIconUri = GOOGLE_PLACEHOLDER,
                tracking_delete = inboxAdResponse.tracking?.deleteUrl ?: "",
                tracking_display = inboxAdResponse.tracking?.displayUrls ?: emptyList(),
                tracking_click = inboxAdResponse.tracking?.clickUrl ?: "",
                downloadError = false,
                deleted = false,
                accountUuid = accountUuid,
                isFallback = false
            )
        )

        // Returned as a read-only copy of the collected entries.
        return inboxAds.toImmutableList()
    }

    private fun extractFallback(inboxAdResponse: InboxAdResponse, accountUuid: String) =
        inboxAdResponse.fallback
            ?.let {
                if (it.isInvalidInboxAd().not()) {
                    convertInboxAdResponse(it, accountUuid, true, inboxAdResponse.position!!)
                } else {
                    null
                }
            }

    companion object {
        private const val GOOGLE_PLACEHOLDER = "Google"

        /**
         * True when any of content URL, sender or subject is null or empty; a blank but non-empty
         * value still counts as present.
         */
        fun InboxAdResponse.isInvalidInboxAd(): Boolean =
            contentUrl.isNullOrEmpty() || sender.isNullOrEmpty() || subject.isNullOrEmpty()

        /**
         * Needs a non-empty content URL and a type that maps to GOOGLE. Sender and subject are not
         * checked, since the Google entry fills them with the placeholder.
         */
        fun InboxAdResponse.isValidGoogleIBA(): Boolean =
            contentUrl.isNullOrEmpty()
                .not() && MessageType.GOOGLE == fromInboxAdResponse(this.type)

        /**
         * True only for types that map to CHROMETAB or EMAIL_NEWS.
         */
        fun InboxAdResponse.isExternalInboxAd() =
            listOf(MessageType.CHROMETAB, MessageType.EMAIL_NEWS)
                .contains(fromInboxAdResponse(this.type))
    }
}
