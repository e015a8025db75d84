package com.meltarix.portal.tracking

/** Labels of the tracking pixels. */
object MailTrackerHelper {
    private val labels = mapOf(
        0 to "inbox", 1 to "drafts", 2 to "sent", 3 to "trash", 4 to "outbox", 5 to "spam", 6 to "unknown",
        7 to "userfolder", 8 to "archive", 9 to "favorites", 10 to "newsletter", 11 to "tnt", 12 to "general",
        14 to "socialmedia", -1 to "unifiedinbox"
    )

    /** The folder type's label; the unified account's folders are all "unifiedinbox". */
    @JvmStatic
    fun folderTypeToPixelLabel(folderType: Int, accountId: Long): String =
        if (accountId == -100L) "unifiedinbox" else labels[folderType] ?: "undefined"
}
