package com.meltarix.portal.ads.inboxad

import com.meltarix.portal.model.MessageType
import java.util.UUID

/** An inbox ad as stored for the mail list: its place, what it shows, where it leads and what it reports. */
data class InboxAdData(
    val position: Int,
    val sender: String,
    val subject: String,
    val preview: String,
    val promotext: String,
    val type: MessageType,
    val contentUrl: String,
    val optoutUrl: String,
    val targeting: Map<String, String>,
    val expiresAt: Long,
    val highUri: String,
    val avatarIconUri: String,
    val tracking_delete: String,
    val tracking_display: List<String>,
    val tracking_click: String,
    val downloadError: Boolean,
    val deleted: Boolean,
    val accountUuid: String,
    val isFallback: Boolean,
    val isFallbackEligible: Boolean = false,
    val uuid: String = UUID.randomUUID().toString(),
    val nmaUri: String = ""
)
