package com.meltarix.portal.ads.inboxad

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date

/** One ad of the inbox-ad server's answer; a Google programmatic ad may bring a direct ad as its fallback. */
data class InboxAdResponse(
    val position: Int? = null,
    val sender: String? = null,
    val subject: String? = null,
    val preview: String? = null,
    val promotext: String? = null,
    val type: String? = null,
    val contentUrl: String? = null,
    val optoutUrl: String? = null,
    val targeting: Map<String, String>? = null,
    val expiresAt: Date? = null,
    val icons: Icons? = null,
    val tracking: Tracking? = null,
    val fallback: InboxAdResponse? = null
)

data class Icons(@JsonProperty("high") val highUri: String? = null, @JsonProperty("avatar") val avatarIconUri: String? = null)
