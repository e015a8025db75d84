package com.meltarix.portal.account.permissions

import androidx.room.RoomDatabase

/** The accounts' server-side permissions (e.g. the smart inbox's), kept by Room. */
abstract class PermissionsDatabase : RoomDatabase() {
    abstract fun permissionDao(): PermissionDao
}

/** Reads and writes the stored permissions. */
interface PermissionDao
