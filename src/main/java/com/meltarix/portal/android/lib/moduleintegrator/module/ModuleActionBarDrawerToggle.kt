package com.meltarix.portal.android.lib.moduleintegrator.module

/** The drawer toggle that a module's fragment puts into the host's toolbar. */
open class ModuleActionBarDrawerToggle
