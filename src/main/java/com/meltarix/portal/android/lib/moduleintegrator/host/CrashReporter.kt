package com.meltarix.portal.android.lib.moduleintegrator.host

/** The host's crash reporting, as the modules see it. */
interface CrashReporter
