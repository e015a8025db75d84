/*
 * Class with two field-injected dependencies, a SharedPreferences and an upselling config, and no
 * behaviour of its own.
 */
package com.meltarix.portal.android.onlinestorage.upselling

import android.content.SharedPreferences
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig
import javax.inject.Inject

class UpsellingPreferences {
    @Inject
    lateinit var preferences: SharedPreferences

    @Inject
    lateinit var upsellingConfig: UpsellingConfig
}
