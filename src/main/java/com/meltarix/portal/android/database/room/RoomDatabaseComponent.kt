package com.meltarix.portal.android.database.room

/**
 * The database as the modules see it. A Kotlin property, so that RoomDatabaseInjectionComponent can
 * override it; Java callers read it through getMailDatabase().
 */
interface RoomDatabaseComponent {
    val mailDatabase: MailDatabase
}
