/*
 * Lists the cloud module's features as ModuleFeature values, with AUTOBACKUP as the only entry.
 */
package com.meltarix.portal.android.lib.moduleintegrator.module.features

enum class CloudModuleFeatures : ModuleFeature {
    AUTOBACKUP
}
