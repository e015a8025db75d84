package com.meltarix.portal.android.lib.moduleintegrator.host.model

/** A tracking section: the name under which an event is tracked. */
interface HostTrackerSection
