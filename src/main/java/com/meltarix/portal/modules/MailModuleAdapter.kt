package com.meltarix.portal.modules

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.meltarix.portal.android.lib.moduleintegrator.module.features.ModuleFeature
import com.meltarix.portal.ui.main.MainFragment

/** The mail module's tab: MainFragment, which opens the current account's default folder. */
class MailModuleAdapter : ModulesAdapter {
    override val moduleType = ModuleType.MAIL

    override val activeFeatures: Collection<ModuleFeature> = emptyList()

    override fun createMainFragment(): Fragment = MainFragment.newInstance(Bundle())
}
