package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business

/** How a folder's content is sorted, by the value the server knows it under. */
enum class SortOrder(val value: String) {
    NAME_ASC("name-asc"),
    NAME_DESC("name-desc"),
    MODIFICATION_DATE_ASC("modificationDate-asc"),
    MODIFICATION_DATE_DESC("modificationDate-desc"),
    SIZE_ASC("size-asc"),
    SIZE_DESC("size-desc");

    companion object {
        @JvmStatic
        fun fromString(value: String?): SortOrder? = values().firstOrNull { it.value == value }
    }
}
