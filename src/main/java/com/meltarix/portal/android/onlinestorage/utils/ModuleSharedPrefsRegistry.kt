package com.meltarix.portal.android.onlinestorage.utils

import android.content.Context
import android.content.SharedPreferences

/** The names of the module's SharedPreferences files. */
enum class ModuleSharedPrefsRegistry(val preferenceName: String) {
    MODULE_PREFERENCES("cloud_module_preferences"),
    APP_SETTINGS_PREFERENCES("cloud_app_settings_preferences")
}

/** The module's own settings file. */
fun Context.modulePreferences(): SharedPreferences =
    getSharedPreferences(ModuleSharedPrefsRegistry.MODULE_PREFERENCES.preferenceName, Context.MODE_PRIVATE)
