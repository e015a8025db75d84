package com.meltarix.portal.modules

/** Knows the enabled modules and the order of their tabs. */
abstract class AbstractModulesManager {

    /** The enabled modules, in tab order. */
    abstract val orderedEnabledModules: List<ModulesAdapter>

    /** The tab of the module, or -1 when it has none. */
    fun getIndexOfTab(moduleType: ModuleType): Int =
        orderedEnabledModules.indexOfFirst { it.moduleType == moduleType }
}
