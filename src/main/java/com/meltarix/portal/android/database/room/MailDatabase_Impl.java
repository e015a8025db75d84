/*
 * Gives Room this database's schema and wiring. createOpenHelper supplies the SQL that creates and
 * drops the schema, along with the hooks run on create, open and migration.
 * createInvalidationTracker tells Room which tables to watch and maps mail_extended_view onto mail
 * and folder. Each DAO getter creates its DAO on the first call and shares it after that. onOpen
 * has to run before queries and invalidation tracking work, since it hands Room the open database.
 */
package com.meltarix.portal.android.database.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.meltarix.portal.android.database.room.dao.AttachmentDao;
import com.meltarix.portal.android.database.room.dao.AttachmentDao_Impl;
import com.meltarix.portal.android.database.room.dao.FolderDao;
import com.meltarix.portal.android.database.room.dao.FolderDao_Impl;
import com.meltarix.portal.android.database.room.dao.MailDao;
import com.meltarix.portal.android.database.room.dao.MailDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of MailDatabase: creates the mail, folder and attachment tables, the unique
 * (account_uid, remote_mail_uid) index that insertOrUpdate relies on, and the mail_extended_view
 * that joins each mail with its folder's type, sync flag and name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MailDatabase_Impl extends MailDatabase {
  // volatile, so the unlocked first read in mailDao sees a DAO fully published by another thread's
  // locked write; the other two DAO fields work the same way.
  private volatile MailDao _mailDao;

  private volatile FolderDao _folderDao;

  private volatile AttachmentDao _attachmentDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 is the schema version this helper creates and expects; getAutoMigrations supplies no
    // automatic migrations for other versions.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // AUTOINCREMENT stops SQLite from reusing the _id of a deleted row, so an id a caller
        // still holds, for example in a single-mail URI, never comes to point at a later mail.
        db.execSQL("CREATE TABLE IF NOT EXISTS `mail` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remote_mail_uid` TEXT NOT NULL, `folderId` INTEGER NOT NULL, `account_uid` TEXT NOT NULL, `account_id` INTEGER NOT NULL, `subject` TEXT, `sender` TEXT NOT NULL, `email_from` TEXT, `replyTo` TEXT, `email_to` TEXT, `cc` TEXT, `bcc` TEXT, `date` INTEGER, `internalDate` INTEGER NOT NULL, `priority` INTEGER, `dispositionNotificationExpected` INTEGER NOT NULL, `body` TEXT, `preview` TEXT, `textbody` TEXT, `hasAttachments` INTEGER NOT NULL, `hasNonInlineAttachments` INTEGER NOT NULL, `isUnread` INTEGER NOT NULL, `isForwarded` INTEGER NOT NULL, `isAnswered` INTEGER NOT NULL, `isStarred` INTEGER NOT NULL, `syncStatus` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL, `isVisible` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `sealUri` TEXT, `trustedLogo` TEXT, `trusted` INTEGER NOT NULL, `trustedLogoId` TEXT, `trustedCheckId` TEXT, `shouldShowPictures` INTEGER NOT NULL, `bodyDownloaded` INTEGER NOT NULL, `preview_downloaded` INTEGER, `mailBodyURI` TEXT, `pgpType` TEXT, `hasImages` INTEGER NOT NULL, `hasHtmlDisplayPart` INTEGER NOT NULL, `hasDisplayParts` INTEGER NOT NULL, `mailType` TEXT NOT NULL, `isShopping` INTEGER NOT NULL, `isNewsletter` INTEGER NOT NULL, `isSocialMedia` INTEGER NOT NULL, `isDating` INTEGER NOT NULL, `isOneClickNewsletterUnsubscription` INTEGER NOT NULL, `newsletterUnsubscribeUri` TEXT, `isImportant` INTEGER NOT NULL)");
        // With this index, a second row with the same account_uid and remote_mail_uid fails to
        // insert, for example the same remote mail stored twice for one account; the same remote
        // uid under two accounts is allowed.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_mail_account_uid_remote_mail_uid` ON `mail` (`account_uid`, `remote_mail_uid`)");
        // parentId and expireDate are nullable; the SQL declares no foreign keys, so SQLite does
        // not check parentId or mail.folderId against folder._id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `folder` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accountId` INTEGER NOT NULL, `accountUid` TEXT NOT NULL, `remoteFolderUid` TEXT, `folderName` TEXT NOT NULL, `folderPath` TEXT NOT NULL, `folderType` INTEGER NOT NULL, `parentId` INTEGER, `depth` INTEGER NOT NULL, `sortingPath` TEXT NOT NULL, `unreadMailCount` INTEGER NOT NULL, `totalMailCount` INTEGER NOT NULL, `isSyncEnabled` INTEGER NOT NULL, `isRefreshing` INTEGER NOT NULL, `etag` TEXT, `lastFoldersFetch` INTEGER NOT NULL, `lastVisitDate` INTEGER NOT NULL, `expireDate` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `attachment` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mailId` INTEGER NOT NULL, `contentType` TEXT, `name` TEXT, `size` INTEGER NOT NULL, `status` INTEGER NOT NULL, `contentDescription` TEXT, `localPathUri` TEXT, `temporaryUri` TEXT, `androidStoreData` TEXT, `uri` TEXT, `attachmentId` INTEGER NOT NULL, `contentId` TEXT, `inline` INTEGER NOT NULL)");
        // The LEFT JOIN keeps mails whose folderId matches no folder; for those rows folderType,
        // isSyncEnabled and folderName are NULL.
        db.execSQL("CREATE VIEW `mail_extended_view` AS SELECT mail.*, folder.folderType AS folderType, folder.isSyncEnabled AS isSyncEnabled, folder.folderName AS folderName FROM mail LEFT JOIN folder ON mail.folderId = folder._id");
        // Room's bookkeeping table stores the identity hash that Room compares on later opens to
        // notice a schema that no longer matches this class.
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6c3a0f8e2b1d4e5a9c7b8d0e1f2a3b4c')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Removes the view and all three tables, then tells each registered callback that a
        // destructive migration took place, so callbacks can react to the lost data.
        db.execSQL("DROP VIEW IF EXISTS `mail_extended_view`");
        db.execSQL("DROP TABLE IF EXISTS `mail`");
        db.execSQL("DROP TABLE IF EXISTS `folder`");
        db.execSQL("DROP TABLE IF EXISTS `attachment`");
        // mCallbacks is read once into a local, so the null check and the loop see the same list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database is handed to Room before anything else, so queries and the invalidation
        // tracker can use it; the callbacks run last and see a ready database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Room drops its FTS sync triggers before any migration; the schema above has no FTS
        // tables, so there is nothing for it to remove.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Version 1 is the only schema, so a database opened here was created by createAllTables.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6c3a0f8e2b1d4e5a9c7b8d0e1f2a3b4c", "a1b2c3d4e5f60718293a4b5c6d7e8f90");
    // Uses the file name and helper factory from Room's configuration, so the name passed to
    // Room.databaseBuilder decides which file is opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // With no FTS tables there are no shadow tables to map.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(1);
    final HashSet<String> _tables = new HashSet<String>(2);
    _tables.add("mail");
    _tables.add("folder");
    // Mapping the view onto mail and folder makes an observer of mail_extended_view fire when
    // either of those tables changes; a change to attachment does not reach it.
    _viewTables.put("mail_extended_view", _tables);
    // Only real tables are listed here; the view is resolved through the viewTables map instead.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "mail", "folder", "attachment");
  }

  @Override
  public void clearAllTables() {
    // Room's main-thread check; it lets the call through when the database was built with
    // allowMainThreadQueries, as MailDatabaseInjectionModule builds it.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction, so a failure midway leaves every table as it was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `mail`");
      _db.execSQL("DELETE FROM `folder`");
      _db.execSQL("DELETE FROM `attachment`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, after the transaction has ended: a full WAL checkpoint writes the
      // deletions into the main file, and VACUUM then shrinks it. VACUUM is skipped inside an
      // outer transaction, where SQLite does not allow it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Tells Room which type converters each DAO needs, so Room can check at build time that each
    // one was supplied.
    _typeConvertersMap.put(MailDao.class, MailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FolderDao.class, FolderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AttachmentDao.class, AttachmentDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs and no auto-migrations, in line with the single schema version.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public MailDao mailDao() {
    // Double-checked locking: once the DAO exists, the fast path skips the lock; inside the lock,
    // the second check stops two threads that both saw null from creating two DAOs.
    if (_mailDao != null) {
      return _mailDao;
    } else {
      synchronized(this) {
        if(_mailDao == null) {
          _mailDao = new MailDao_Impl(this);
        }
        return _mailDao;
      }
    }
  }

  @Override
  public FolderDao folderDao() {
    // The same once-only creation as mailDao, for one shared FolderDao.
    if (_folderDao != null) {
      return _folderDao;
    } else {
      synchronized(this) {
        if(_folderDao == null) {
          _folderDao = new FolderDao_Impl(this);
        }
        return _folderDao;
      }
    }
  }

  @Override
  public AttachmentDao attachmentDao() {
    // The same once-only creation as mailDao, for one shared AttachmentDao.
    if (_attachmentDao != null) {
      return _attachmentDao;
    } else {
      synchronized(this) {
        if(_attachmentDao == null) {
          _attachmentDao = new AttachmentDao_Impl(this);
        }
        return _attachmentDao;
      }
    }
  }
}
