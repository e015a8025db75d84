package com.meltarix.portal.android.onlinestorage.utils

/** Why a file is opened: to view it, or to return it to the app that asked for one. */
enum class FileMode {
    MODE_VIEW,
    MODE_TARGET_FILE
}
