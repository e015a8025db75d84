package com.meltarix.portal.android.lib.moduleintegrator.module

/** A module's handler of account events (added, removed). */
interface AccountEvents
