/*
 * Reads per-account One-Inbox flags from a private SharedPreferences file under keys "active_"
 * plus the account id, defaulting to off.
 */
package com.meltarix.portal.oneinbox

import android.content.Context

/** Which accounts chose the One-Inbox view. */
class OneInboxPreferences(context: Context) {
    private val values = context.getSharedPreferences("OneInboxPreferences", Context.MODE_PRIVATE)

    fun isOneInboxActive(accountId: Long): Boolean = values.getBoolean("active_$accountId", false)
}
