package com.meltarix.portal

import javax.inject.Qualifier

/** Marks the binding that says whether the app runs under an instrumentation test. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IsInstrumentationTest
