package com.meltarix.portal.network.requests

/**
 * One part of a composite query: a mail matches when it meets every condition term, e.g.
 * "mail.tag:NEWSLETTER" or "mail.id.in:a,b".
 */
data class SingleMailQueryRepresentation(val conditions: List<String>)
