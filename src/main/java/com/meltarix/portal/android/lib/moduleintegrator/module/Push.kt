package com.meltarix.portal.android.lib.moduleintegrator.module

/** A module's handler of push messages. */
interface Push
