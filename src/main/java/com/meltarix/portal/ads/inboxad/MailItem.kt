/*
 * Wraps a mail's internal date as an Item by handing it to Item's constructor.
 */
package com.meltarix.portal.ads.inboxad

data class MailItem(override val internalDate: Long) : Item(internalDate)
