package com.meltarix.portal.network.requests

import com.meltarix.portal.smartinbox.SmartInboxTag

/**
 * The search condition of a virtual folder: mails that carry every tag of [tags] and, when
 * [flagged] is set, the FLAGGED flag.
 */
class Condition(private val tags: Set<SmartInboxTag>, private val flagged: Boolean = false) {

    /**
     * One term per tag, e.g. "mail.tag:NEWSLETTER", plus "mail.flag:FLAGGED" when flagged.
     */
    fun toStringList(): List<String> =
        tags.map { "mail.tag:" + it.name } + if (flagged) listOf("mail.flag:FLAGGED") else emptyList()
}
