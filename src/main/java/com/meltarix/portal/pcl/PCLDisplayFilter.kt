package com.meltarix.portal.pcl

/** The mail app's display filter of an in-app message; a null field does not restrict. */
data class PCLDisplayFilter(
    val configRef: String? = null,
    val entrypoint: String? = null,
    val location: String? = null,
    val currentAccountSupportsCloud: Boolean? = null,
    val isAutoUploadEnabled: Boolean? = null,
    val accountUuid: String? = null,
    val maxDisplayCount: Int? = null
)

/** Where in the mail app an in-app message shows, by the name display filters use. */
enum class PclLocation(val locationName: String) {
    MAIL_LIST("maillist"),
    ORDERS("orders")
}
