package com.meltarix.portal.android.database

import android.content.Context
import com.meltarix.portal.android.database.room.DaggerRoomDatabaseInjectionComponent
import com.meltarix.portal.android.database.room.MailDatabaseInjectionModule
import com.meltarix.portal.android.database.room.RoomDatabaseComponent
import com.meltarix.portal.android.database.room.RoomDatabaseInjectionComponent
import kotlin.jvm.JvmStatic

/**
 * Top level class responsible to instantiate and manage the database components.
 */
@Suppress("unused")
class DatabaseModule {

    @Suppress("TooManyFunctions")
    companion object {
        /**
         * Not set until init or setRoomDatabaseInjectionComponent runs; either getter called
         * earlier throws UninitializedPropertyAccessException.
         */
        private lateinit var roomDatabaseComponent: RoomDatabaseInjectionComponent

        /**
         * Static init method to initialize the [RoomDatabaseInjectionComponent].
         */
        @JvmStatic
        fun init(context: Context, databaseModuleAdapter: DatabaseModuleAdapter) {
            // Each call builds a new component and replaces whatever init or the setter stored
            // before.
            roomDatabaseComponent = DaggerRoomDatabaseInjectionComponent.builder()
                .mailDatabaseInjectionModule(MailDatabaseInjectionModule(context, databaseModuleAdapter))
                .build()
        }

        /**
         * Static getter to return the [RoomDatabaseComponent].
         *
         * @return RoomDatabaseComponent
         */
        @JvmStatic
        fun getRoomDatabaseComponent(): RoomDatabaseComponent {
            // Returns the same instance as getRoomDatabaseInjectionComponent, typed as the
            // narrower interface.
            return roomDatabaseComponent
        }

        /**
         * Static getter to return the [RoomDatabaseInjectionComponent].
         *
         * @return [roomDatabaseComponent]
         */
        @JvmStatic
        fun getRoomDatabaseInjectionComponent(): RoomDatabaseInjectionComponent {
            return roomDatabaseComponent
        }

        /**
         * Static setter to select a specific [RoomDatabaseInjectionComponent].
         * @param roomDatabaseComponent Implementation of [RoomDatabaseInjectionComponent]
         */
        @JvmStatic
        fun setRoomDatabaseInjectionComponent(roomDatabaseComponent: RoomDatabaseInjectionComponent) {
            // Overrides the component built by init; calling init afterwards replaces it again.
            this.roomDatabaseComponent = roomDatabaseComponent
        }
    }
}
