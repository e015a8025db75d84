package com.meltarix.portal.android.mail.tracking.data

/** The screen, as tracking reports it: width and height in pixels, and its density in dpi. */
data class TrackingDeviceInfo(val resolutionw: Int, val resolutionh: Int, val ppi: Int)
