package com.meltarix.portal.android.onlinestorage.fragment

/** Why a typed resource name is refused. */
enum class ResourceNameError {
    NAME_IS_EMPTY,
    NAME_TOO_LONG,
    NAME_NOT_VALID
}
