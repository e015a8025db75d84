/*
 * Dagger component scoped by DBScope, built from MailDatabaseInjectionModule, exposing the adapter
 * and redeclaring the inherited mailDatabase as MailDatabase.
 */
package com.meltarix.portal.android.database.room

import com.meltarix.portal.android.database.DatabaseModuleAdapter
import dagger.Component

/**
 * Dagger component interface. Returns a valid [RoomDatabaseComponent] instance.
 */
@DBScope
@Component(modules = [MailDatabaseInjectionModule::class])
interface RoomDatabaseInjectionComponent : RoomDatabaseComponent {
    val databaseModuleAdapter: DatabaseModuleAdapter

    override val mailDatabase: MailDatabase
}
