package com.meltarix.portal.android.lib.moduleintegrator.host.model

/** A step the user took, kept with the next crash report. */
data class GenericBreadcrumb(val message: String, val category: String)
