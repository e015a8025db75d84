package com.meltarix.portal.ui.appwidget.config.data

import androidx.room.RoomDatabase

/** The home-screen widgets' configurations, kept by Room. */
abstract class AppWidgetDatabase : RoomDatabase()
