package com.meltarix.portal.android.mail.trackandtrace.di

import javax.inject.Scope

/** One instance for the life of the orders module. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class TrackAndTraceScope
