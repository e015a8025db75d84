package com.meltarix.portal.modules

/** The modules the app can show in its tabs. */
enum class ModuleType {
    MAIL,
    ONLINE_STORAGE,
    MAGAZINE
}
