package com.meltarix.portal.modules

import androidx.fragment.app.Fragment
import com.meltarix.portal.android.lib.moduleintegrator.module.features.ModuleFeature

/** A module as the host shows it: its type, the features it reports and its tab's fragment. */
interface ModulesAdapter {
    val moduleType: ModuleType

    val activeFeatures: Collection<ModuleFeature>

    fun createMainFragment(): Fragment
}
