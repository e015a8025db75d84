package com.meltarix.portal.modules

import android.content.Context
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleApi

/** Starts the modules and keeps, in the given tab order, those that are enabled. */
class ModulesManager(context: Context, hostApi: HostApi, modules: List<ModulesAdapter>) : AbstractModulesManager() {

    override val orderedEnabledModules: List<ModulesAdapter> =
        modules.filter { it !is ModuleApiAdapter || it.start(context, hostApi) }
}

/** A module that the host runs through its ModuleApi. */
class ModuleApiAdapter(override val moduleType: ModuleType, val module: ModuleApi) : ModulesAdapter {
    override val activeFeatures get() = module.getActiveFeatures()

    override fun createMainFragment() = module.getFragments().getMainFragment()

    /** Creates the module; true when it wants to be enabled. */
    fun start(context: Context, hostApi: HostApi): Boolean {
        module.onCreate(context, hostApi, true)
        return module.shouldModuleBeEnabled(context)
    }
}
