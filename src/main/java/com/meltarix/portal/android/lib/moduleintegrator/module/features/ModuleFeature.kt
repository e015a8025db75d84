package com.meltarix.portal.android.lib.moduleintegrator.module.features

/** A feature that a module reports as active. */
interface ModuleFeature
