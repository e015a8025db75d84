package com.meltarix.portal.android.onlinestorage.tracking

/** The events the module tracks. */
enum class TrackerSection {
    AUTO_UPLOAD_ENABLED,
    ACTION_MANUAL_REFRESH,
    ITEM_SELECT_ALL,
    SHARE_EDIT_SHARE_CLICKED,
    CREATE_SHARE_CLICKED,
    ACTION_FILE_OPEN
}
