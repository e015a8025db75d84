package com.meltarix.portal.android.database.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Base database class with insertion and update methods.
 */
@Dao
abstract class BaseDao<MODEL> {

    // Returns -1 when the row already exists.
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(obj: MODEL): Long

    /**
     * Rows are matched by primary key; returns how many rows changed, 0 when none exist.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun update(vararg obj: MODEL): Int

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateNonSuspend(vararg obj: MODEL): Int?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertList(obj: List<MODEL>)

    /**
     * Entities without a matching primary key are skipped, not inserted.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateList(obj: List<MODEL>)

    /**
     * Remove a list of [MODEL] items from their corresponding tables.
     * @param list List of model items. Can be [FolderEntity], [AttachmentEntity] or [MailEntity]
     * @return the number of deleted items.
     */
    @Delete
    abstract fun deleteList(list: List<MODEL>): Int

    /**
     * The query must return columns Room can map to MODEL.
     */
    @RawQuery
    abstract fun getList(sqLiteQuery: SupportSQLiteQuery): List<MODEL>

    /**
     * Deletes a list of items based on a custom where clause. Example "$ID = X;".
     * The method [getList] loads the [MODEL] instances matching the [SupportSQLiteQuery],
     * which are then deleted.
     * @param sqLiteQuery SQL query generated with an SQL where clause
     * @return the number of deleted items.
     */
    open fun deleteList(sqLiteQuery: SupportSQLiteQuery): Int {
        // Two steps: rows matching the query are loaded, then deleted by primary key; returns 0
        // when nothing matches.
        return deleteList(getList(sqLiteQuery))
    }
}
