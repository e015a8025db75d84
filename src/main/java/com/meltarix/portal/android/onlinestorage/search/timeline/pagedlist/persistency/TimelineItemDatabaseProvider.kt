/*
 * Wraps the Context it is built with and declares no members.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency

import android.content.Context

class TimelineItemDatabaseProvider(private val context: Context)
