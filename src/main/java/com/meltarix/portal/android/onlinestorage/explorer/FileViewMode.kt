package com.meltarix.portal.android.onlinestorage.explorer

/** Whether a folder shows as rows or tiles. */
enum class FileViewMode {
    LIST,
    GRID;

    companion object {
        @JvmField
        val DEFAULT_VIEW_MODE = LIST
    }
}
