package com.meltarix.portal.android.database.room

import javax.inject.Scope

/** One instance per database component. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class DBScope
