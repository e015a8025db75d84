package com.meltarix.portal.database.repositories

import com.meltarix.portal.android.database.room.MailDatabase
import dagger.Lazy

/** A repository over the mail database. */
open class BaseRepository(private val database: Lazy<MailDatabase>) {

    /** Runs the block in one database transaction: a throw undoes all of it. */
    fun runInTransaction(block: () -> Unit) {
        database.get().runInTransaction(block)
    }
}
