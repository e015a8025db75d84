package com.meltarix.portal.trackingcrashes

/** A step of the app, kept for the next crash report. */
class GenericBreadcrumb(val message: String, val category: String)
