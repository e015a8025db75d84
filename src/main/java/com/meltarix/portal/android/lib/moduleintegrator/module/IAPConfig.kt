package com.meltarix.portal.android.lib.moduleintegrator.module

/** A module's in-app purchase set-up. */
class IAPConfig
