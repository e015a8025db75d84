package com.meltarix.android.pcl.model

/**
 * An in-app message: a banner with a text, the tag the app knows it by, and the display filter that
 * says where and to whom it may show (its fields are the app's display-filter class).
 */
data class PCLMessage(
    var id: String = "",
    var text: String = "",
    var tag: String? = null,
    var displayFilter: Map<String, Any?> = emptyMap()
)
