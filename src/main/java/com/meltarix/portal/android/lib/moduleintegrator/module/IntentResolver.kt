package com.meltarix.portal.android.lib.moduleintegrator.module

/** Tells which intents a module handles. */
interface IntentResolver
