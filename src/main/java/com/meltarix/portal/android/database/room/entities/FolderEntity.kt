package com.meltarix.portal.android.database.room.entities

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Relation
import com.meltarix.portal.android.database.room.FOLDER_TABLE_NAME
import com.meltarix.portal.android.mail.types.FolderTypes

/** One folder of an account, as the folder table keeps it. */
@Entity(tableName = FOLDER_TABLE_NAME)
data class FolderEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id") var id: Long = 0,
    var remoteFolderUid: String?,
    var accountUid: String,
    var accountId: Long,
    @ColumnInfo(name = "folderName") var name: String,
    @ColumnInfo(name = "folderPath") var path: String,
    @ColumnInfo(name = "folderType") var type: Int,
    @ColumnInfo(name = "unreadMailCount") var unreadCount: Int = 0,
    var totalMailCount: Int = 0,
    var isSyncEnabled: Boolean = true,
    /** A root folder has -1 here and NULL in the column. */
    @ColumnInfo(name = "parentId") var parentFolderId: Long = FolderTypes.PARENT_FOLDER_ID_NONE,
    var lastFoldersFetch: Long = 0,
    var depth: Int = 0,
    var isRefreshing: Boolean = false,
    var sortingPath: String = "",
    var etag: String? = null,
    @ColumnInfo(name = "expireDate") var expireDays: Int? = null,
    var lastVisitDate: Long = 0
)

/** A folder with its direct subfolders, for the folder management screen. */
data class FolderManagementEntity(
    @Embedded val folderEntity: FolderEntity,
    @Relation(parentColumn = "_id", entityColumn = "parentId") val subFolders: List<FolderEntity>
) {
    val subFoldersCount: Int
        get() = subFolders.size
}

/** A partial folder update that writes only the sorting path. */
data class SortingPathUpdate(
    @ColumnInfo(name = "_id") val id: Long,
    val sortingPath: String
)
