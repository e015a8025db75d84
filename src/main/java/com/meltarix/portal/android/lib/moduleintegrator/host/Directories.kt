package com.meltarix.portal.android.lib.moduleintegrator.host

/** The host's folders that a module may write to. */
interface Directories
