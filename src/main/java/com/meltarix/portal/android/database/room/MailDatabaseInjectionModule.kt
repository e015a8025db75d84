package com.meltarix.portal.android.database.room

import android.content.Context
import androidx.room.Room
import com.meltarix.portal.android.database.DatabaseModuleAdapter
import dagger.Module
import dagger.Provides

/**
 * Builds the mail database. Main-thread queries are allowed because the content provider and the
 * static folder helpers read it synchronously from whatever thread calls them.
 */
@Module
class MailDatabaseInjectionModule(
    private val context: Context,
    private val databaseModuleAdapter: DatabaseModuleAdapter
) {
    @Provides
    @DBScope
    fun provideMailDatabase(): MailDatabase =
        Room.databaseBuilder(context, MailDatabase::class.java, DATABASE_NAME).allowMainThreadQueries().build()

    @Provides
    fun provideDatabaseModuleAdapter(): DatabaseModuleAdapter = databaseModuleAdapter
}
