package com.meltarix.portal.trackandtrace

/** What the track-and-trace module would get from the mail app; it asks nothing here. */
class TrackAndTraceAdapter
