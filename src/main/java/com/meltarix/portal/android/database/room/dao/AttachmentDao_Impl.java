/*
 * Stores and reads AttachmentEntity rows in the `attachment` SQLite table through a Room database.
 * The constructor builds three reusable statement adapters: an insert, a delete by `_id` and an
 * update by `_id`. Each adapter binds the entity's fourteen fields in the column order its SQL
 * names. The public methods wrap those adapters, a hand-built IN-list delete or a caller-supplied
 * query in a transaction on the shared RoomDatabase. Reads look up column indexes once, walk the
 * cursor, turn SQL NULL into Java null and the integer `inline` column into a boolean, and build
 * one entity per row. Methods taking a Continuation run through CoroutinesRoom.execute; the others
 * run on the calling thread.
 */
package com.meltarix.portal.android.database.room.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltarix.portal.android.database.room.entities.AttachmentEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AttachmentDao_Impl extends AttachmentDao {
  // Shared database handle. Every statement, query and begin/end transaction pair in this class
  // goes through it, so transactions from different methods nest on the same connection state.
  private final RoomDatabase __db;

  // Reused for every insert; Room's adapter keeps one compiled statement and rebinds it per entity
  // instead of recompiling the SQL each time.
  private final EntityInsertionAdapter<AttachmentEntity> __insertionAdapterOfAttachmentEntity;

  private final EntityDeletionOrUpdateAdapter<AttachmentEntity> __deletionAdapterOfAttachmentEntity;

  private final EntityDeletionOrUpdateAdapter<AttachmentEntity> __updateAdapterOfAttachmentEntity;

  public AttachmentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAttachmentEntity = new EntityInsertionAdapter<AttachmentEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE skips a row that breaks a uniqueness or key constraint instead of
        // throwing, so a batch keeps going past duplicates. nullif(?, 0) turns an id of 0 into
        // NULL, leaving the key to the table's own rules, while any other id, e.g. 7, is written
        // as given.
        return "INSERT OR IGNORE INTO `attachment` (`_id`,`mailId`,`contentType`,`name`,`size`,`status`,`contentDescription`,`localPathUri`,`temporaryUri`,`androidStoreData`,`uri`,`attachmentId`,`contentId`,`inline`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttachmentEntity value) {
        // Parameter indexes are 1-based and must follow the column list in createQuery one for
        // one; swapping two bind lines silently stores values in the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMailId());
        // Nullable text fields are split into bindNull and bindString because the platform's
        // bindString rejects a null argument; the same pattern repeats for every String column
        // below.
        if (value.getContentType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContentType());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        // Size, status and attachmentId are bound with no null branch, so they are always stored
        // as numbers.
        stmt.bindLong(5, value.getSize());
        stmt.bindLong(6, value.getStatus());
        if (value.getContentDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContentDescription());
        }
        if (value.getLocalPathUri() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLocalPathUri());
        }
        if (value.getTemporaryUri() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTemporaryUri());
        }
        if (value.getAndroidStoreData() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAndroidStoreData());
        }
        if (value.getUri() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUri());
        }
        stmt.bindLong(12, value.getAttachmentId());
        if (value.getContentId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getContentId());
        }
        final int _tmp;
        // SQLite has no boolean column type, so true is stored as 1 and false as 0; the readers
        // below map any non-zero value back to true.
        _tmp = value.getInline() ? 1 : 0;
        stmt.bindLong(14, _tmp);
      }
    };
    this.__deletionAdapterOfAttachmentEntity = new EntityDeletionOrUpdateAdapter<AttachmentEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches by primary key only, so every field of the passed entity except its id is
        // ignored when deleting.
        return "DELETE FROM `attachment` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttachmentEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Reused for every update and rebound per entity, like the insertion adapter.
    this.__updateAdapterOfAttachmentEntity = new EntityDeletionOrUpdateAdapter<AttachmentEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw. The exception leaves the caller's
        // transaction without setTransactionSuccessful, so endTransaction rolls back every row
        // already updated in that batch.
        return "UPDATE OR ABORT `attachment` SET `_id` = ?,`mailId` = ?,`contentType` = ?,`name` = ?,`size` = ?,`status` = ?,`contentDescription` = ?,`localPathUri` = ?,`temporaryUri` = ?,`androidStoreData` = ?,`uri` = ?,`attachmentId` = ?,`contentId` = ?,`inline` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttachmentEntity value) {
        // Parameters 1 to 14 mirror the insert binding exactly; `_id` is also written back, but
        // with the same value used in the WHERE clause, so the key does not change.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMailId());
        if (value.getContentType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContentType());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindLong(5, value.getSize());
        stmt.bindLong(6, value.getStatus());
        if (value.getContentDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContentDescription());
        }
        if (value.getLocalPathUri() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLocalPathUri());
        }
        if (value.getTemporaryUri() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTemporaryUri());
        }
        if (value.getAndroidStoreData() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAndroidStoreData());
        }
        if (value.getUri() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUri());
        }
        stmt.bindLong(12, value.getAttachmentId());
        if (value.getContentId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getContentId());
        }
        final int _tmp;
        _tmp = value.getInline() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        // Parameter 15 is the WHERE `_id` match. An entity whose id is not in the table changes
        // nothing and adds 0 to the count that handleMultiple returns.
        stmt.bindLong(15, value.getId());
      }
    };
  }

  // Suspending insert: it returns either the new row id or the coroutine suspension marker, which
  // is why the declared type is Object. Passing true to CoroutinesRoom.execute asks Room to run
  // the Callable in its transaction context rather than on the caller's thread.
  @Override
  public Object insert(final AttachmentEntity entity, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The order matters: the transaction is marked successful only after the insert returns,
        // so an exception from the adapter skips setTransactionSuccessful and endTransaction rolls
        // the insert back.
        __db.beginTransaction();
        try {
          final long _result = __insertionAdapterOfAttachmentEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Blocking batch insert with no id results. assertNotSuspendingTransaction makes Room throw if a
  // coroutine-based transaction is active that this thread does not own, instead of letting the
  // blocking call wait on it.
  @Override
  public void insertList(final List<? extends AttachmentEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go in under one transaction, so they commit together. Conflicting rows are
      // skipped by OR IGNORE, and an empty list commits an empty transaction.
      __insertionAdapterOfAttachmentEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows actually deleted, summed over the list. For example, three entities
  // of which only two ids exist in the table give 2.
  @Override
  public int deleteList(final List<? extends AttachmentEntity> list) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity and adds up the changed-row counts; _total
      // starts at 0, so an empty list returns 0.
      _total +=__deletionAdapterOfAttachmentEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending batch update that yields the total number of rows changed, boxed as Integer, once
  // the transaction commits.
  @Override
  public Object update(final AttachmentEntity[] entities,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total =0;
          // Any entity that throws here, for example through an OR ABORT constraint failure,
          // undoes the earlier updates in the same array because the finally block ends the
          // transaction unsuccessfully.
          _total +=__updateAdapterOfAttachmentEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Blocking form of update with the same transaction and counting rules. The varargs parameter
  // lets callers pass single entities or an array directly.
  @Override
  public Integer updateNonSuspend(final AttachmentEntity... attachmentEntities) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfAttachmentEntity.handleMultiple(attachmentEntities);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Same blocking batch update for a List, but the changed-row count from handleMultiple is
  // discarded.
  @Override
  public void updateList(final List<? extends AttachmentEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAttachmentEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the inherited deleteList with the caller's query inside a transaction and commits only if
  // that call returns normally. Its result is passed through unchanged.
  @Override
  public int deleteList(final SupportSQLiteQuery sqLiteQuery) {
    int _result;
    __db.beginTransaction();
    try {
      _result = super.deleteList(sqLiteQuery);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  // Returns every attachment row for one mail id. There is no ORDER BY, so the order is whatever
  // SQLite yields, and a mail with no rows gives an empty list, never null.
  @Override
  public List<AttachmentEntity> getAttachments(final long mailId) {
    final String _sql = "SELECT * FROM attachment WHERE mailId = ?";
    // acquire takes a query object from Room's pool sized for one argument; it must be returned
    // through release in the finally block, or the pool keeps handing out new objects.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mailId);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means there is no
    // cancellation signal, so the query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once before the loop. getColumnIndexOrThrow throws if a name
      // is missing, so a renamed or dropped column fails here instead of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfMailId = CursorUtil.getColumnIndexOrThrow(_cursor, "mailId");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfContentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDescription");
      final int _cursorIndexOfLocalPathUri = CursorUtil.getColumnIndexOrThrow(_cursor, "localPathUri");
      final int _cursorIndexOfTemporaryUri = CursorUtil.getColumnIndexOrThrow(_cursor, "temporaryUri");
      final int _cursorIndexOfAndroidStoreData = CursorUtil.getColumnIndexOrThrow(_cursor, "androidStoreData");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentId");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfInline = CursorUtil.getColumnIndexOrThrow(_cursor, "inline");
      // getCount sizes the list up front to the exact number of rows, so it never has to grow
      // while rows are added.
      final List<AttachmentEntity> _result = new ArrayList<AttachmentEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AttachmentEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpMailId;
        _tmpMailId = _cursor.getLong(_cursorIndexOfMailId);
        final String _tmpContentType;
        // Checking isNull first keeps SQL NULL as Java null; the same check guards each nullable
        // text column below.
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpContentDescription;
        if (_cursor.isNull(_cursorIndexOfContentDescription)) {
          _tmpContentDescription = null;
        } else {
          _tmpContentDescription = _cursor.getString(_cursorIndexOfContentDescription);
        }
        final String _tmpLocalPathUri;
        if (_cursor.isNull(_cursorIndexOfLocalPathUri)) {
          _tmpLocalPathUri = null;
        } else {
          _tmpLocalPathUri = _cursor.getString(_cursorIndexOfLocalPathUri);
        }
        final String _tmpTemporaryUri;
        if (_cursor.isNull(_cursorIndexOfTemporaryUri)) {
          _tmpTemporaryUri = null;
        } else {
          _tmpTemporaryUri = _cursor.getString(_cursorIndexOfTemporaryUri);
        }
        final String _tmpAndroidStoreData;
        if (_cursor.isNull(_cursorIndexOfAndroidStoreData)) {
          _tmpAndroidStoreData = null;
        } else {
          _tmpAndroidStoreData = _cursor.getString(_cursorIndexOfAndroidStoreData);
        }
        final String _tmpUri;
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _tmpUri = null;
        } else {
          _tmpUri = _cursor.getString(_cursorIndexOfUri);
        }
        final int _tmpAttachmentId;
        _tmpAttachmentId = _cursor.getInt(_cursorIndexOfAttachmentId);
        final String _tmpContentId;
        if (_cursor.isNull(_cursorIndexOfContentId)) {
          _tmpContentId = null;
        } else {
          _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
        }
        final boolean _tmpInline;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfInline);
        // Any non-zero stored value counts as inline: 1 or 2 become true, and only 0 becomes
        // false.
        _tmpInline = _tmp != 0;
        // The arguments follow the entity constructor's parameter order, which also matches the
        // insert column order; a change to the constructor has to be mirrored here and in the
        // other readers.
        _item = new AttachmentEntity(_tmpId,_tmpMailId,_tmpContentType,_tmpName,_tmpSize,_tmpStatus,_tmpContentDescription,_tmpLocalPathUri,_tmpTemporaryUri,_tmpAndroidStoreData,_tmpUri,_tmpAttachmentId,_tmpContentId,_tmpInline);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when reading throws, so the cursor is always closed and the pooled statement
      // always goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Same row mapping as getAttachments, but only rows whose inline value is greater than 0. Writes
  // store true as 1, so this picks the rows saved with inline true.
  @Override
  public List<AttachmentEntity> getAllInlineAttachments(final long mailId) {
    final String _sql = "SELECT * FROM attachment WHERE mailId = ? AND inline > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mailId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfMailId = CursorUtil.getColumnIndexOrThrow(_cursor, "mailId");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfContentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDescription");
      final int _cursorIndexOfLocalPathUri = CursorUtil.getColumnIndexOrThrow(_cursor, "localPathUri");
      final int _cursorIndexOfTemporaryUri = CursorUtil.getColumnIndexOrThrow(_cursor, "temporaryUri");
      final int _cursorIndexOfAndroidStoreData = CursorUtil.getColumnIndexOrThrow(_cursor, "androidStoreData");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentId");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfInline = CursorUtil.getColumnIndexOrThrow(_cursor, "inline");
      final List<AttachmentEntity> _result = new ArrayList<AttachmentEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AttachmentEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpMailId;
        _tmpMailId = _cursor.getLong(_cursorIndexOfMailId);
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpContentDescription;
        if (_cursor.isNull(_cursorIndexOfContentDescription)) {
          _tmpContentDescription = null;
        } else {
          _tmpContentDescription = _cursor.getString(_cursorIndexOfContentDescription);
        }
        final String _tmpLocalPathUri;
        if (_cursor.isNull(_cursorIndexOfLocalPathUri)) {
          _tmpLocalPathUri = null;
        } else {
          _tmpLocalPathUri = _cursor.getString(_cursorIndexOfLocalPathUri);
        }
        final String _tmpTemporaryUri;
        if (_cursor.isNull(_cursorIndexOfTemporaryUri)) {
          _tmpTemporaryUri = null;
        } else {
          _tmpTemporaryUri = _cursor.getString(_cursorIndexOfTemporaryUri);
        }
        final String _tmpAndroidStoreData;
        if (_cursor.isNull(_cursorIndexOfAndroidStoreData)) {
          _tmpAndroidStoreData = null;
        } else {
          _tmpAndroidStoreData = _cursor.getString(_cursorIndexOfAndroidStoreData);
        }
        final String _tmpUri;
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _tmpUri = null;
        } else {
          _tmpUri = _cursor.getString(_cursorIndexOfUri);
        }
        final int _tmpAttachmentId;
        _tmpAttachmentId = _cursor.getInt(_cursorIndexOfAttachmentId);
        final String _tmpContentId;
        if (_cursor.isNull(_cursorIndexOfContentId)) {
          _tmpContentId = null;
        } else {
          _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
        }
        final boolean _tmpInline;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfInline);
        _tmpInline = _tmp != 0;
        _item = new AttachmentEntity(_tmpId,_tmpMailId,_tmpContentType,_tmpName,_tmpSize,_tmpStatus,_tmpContentDescription,_tmpLocalPathUri,_tmpTemporaryUri,_tmpAndroidStoreData,_tmpUri,_tmpAttachmentId,_tmpContentId,_tmpInline);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up by the `_id` primary key column despite the parameter's name; the separate
  // `attachmentId` column is not consulted. Returns null when no row matches.
  @Override
  public AttachmentEntity getAttachment(final long attachmentId) {
    final String _sql = "SELECT * FROM attachment WHERE _id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, attachmentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfMailId = CursorUtil.getColumnIndexOrThrow(_cursor, "mailId");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfContentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDescription");
      final int _cursorIndexOfLocalPathUri = CursorUtil.getColumnIndexOrThrow(_cursor, "localPathUri");
      final int _cursorIndexOfTemporaryUri = CursorUtil.getColumnIndexOrThrow(_cursor, "temporaryUri");
      final int _cursorIndexOfAndroidStoreData = CursorUtil.getColumnIndexOrThrow(_cursor, "androidStoreData");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentId");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfInline = CursorUtil.getColumnIndexOrThrow(_cursor, "inline");
      final AttachmentEntity _result;
      // Only the first row is read. An empty cursor takes the else branch and yields null instead
      // of throwing.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpMailId;
        _tmpMailId = _cursor.getLong(_cursorIndexOfMailId);
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpContentDescription;
        if (_cursor.isNull(_cursorIndexOfContentDescription)) {
          _tmpContentDescription = null;
        } else {
          _tmpContentDescription = _cursor.getString(_cursorIndexOfContentDescription);
        }
        final String _tmpLocalPathUri;
        if (_cursor.isNull(_cursorIndexOfLocalPathUri)) {
          _tmpLocalPathUri = null;
        } else {
          _tmpLocalPathUri = _cursor.getString(_cursorIndexOfLocalPathUri);
        }
        final String _tmpTemporaryUri;
        if (_cursor.isNull(_cursorIndexOfTemporaryUri)) {
          _tmpTemporaryUri = null;
        } else {
          _tmpTemporaryUri = _cursor.getString(_cursorIndexOfTemporaryUri);
        }
        final String _tmpAndroidStoreData;
        if (_cursor.isNull(_cursorIndexOfAndroidStoreData)) {
          _tmpAndroidStoreData = null;
        } else {
          _tmpAndroidStoreData = _cursor.getString(_cursorIndexOfAndroidStoreData);
        }
        final String _tmpUri;
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _tmpUri = null;
        } else {
          _tmpUri = _cursor.getString(_cursorIndexOfUri);
        }
        final int _tmpAttachmentId;
        _tmpAttachmentId = _cursor.getInt(_cursorIndexOfAttachmentId);
        final String _tmpContentId;
        if (_cursor.isNull(_cursorIndexOfContentId)) {
          _tmpContentId = null;
        } else {
          _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
        }
        final boolean _tmpInline;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfInline);
        _tmpInline = _tmp != 0;
        _result = new AttachmentEntity(_tmpId,_tmpMailId,_tmpContentType,_tmpName,_tmpSize,_tmpStatus,_tmpContentDescription,_tmpLocalPathUri,_tmpTemporaryUri,_tmpAndroidStoreData,_tmpUri,_tmpAttachmentId,_tmpContentId,_tmpInline);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes every attachment belonging to any of the given mail ids in one statement and returns
  // the number of rows removed.
  @Override
  public int deleteAttachmentsByMailIds(final List<Long> mailIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM attachment WHERE mailId IN (");
    final int _inputSize = mailIds.size();
    // Adds one placeholder per id, so [4, 9, 12] produces "DELETE FROM attachment WHERE mailId IN
    // (?,?,?)". An empty list produces "IN ()", which SQLite accepts and which matches no rows, so
    // the result is 0.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Ids are bound in list order starting at index 1, one per placeholder. A null entry is bound
    // as NULL, which never equals any mailId, so it deletes nothing.
    for (Long _item : mailIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The statement is compiled and bound before the transaction begins, and only the execution
    // runs inside it. executeUpdateDelete returns the count of deleted rows.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Hands the raw cursor straight back with no transaction, assertion or mapping. The caller owns
  // it and must close it.
  @Override
  public Cursor getAttachmentCursor(final SupportSQLiteQuery sqLiteQuery) {
    return __db.query(sqLiteQuery);
  }

  // Runs any caller-built query and maps each row to an entity by column name, so the query may
  // select fewer columns than the table has.
  @Override
  public List<AttachmentEntity> getList(final SupportSQLiteQuery sqLiteQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sqLiteQuery, false, null);
    try {
      // The cursor is closed in the finally block. Unlike the fixed queries, there is no pooled
      // statement to release here, because the caller supplied the query object.
      final List<AttachmentEntity> _result = new ArrayList<AttachmentEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AttachmentEntity _item;
        // The converter resolves column indexes again for every row, which is what lets it fill
        // defaults for columns the caller's query did not select.
        _item = __entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesAttachmentEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Empty because every field maps directly to a SQLite integer or text value, so no type
  // converters are needed to read or write attachments.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Builds one entity from the cursor's current row without moving the cursor. Columns that
  // getColumnIndex cannot find (it returns -1) get defaults instead of errors: 0 for numbers, null
  // for text and false for inline. For example, "SELECT _id, name FROM attachment" yields entities
  // whose mailId and size are 0, whose other text fields are null and whose inline is false.
  private AttachmentEntity __entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesAttachmentEntity(
      final Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("_id");
    final int _cursorIndexOfMailId = cursor.getColumnIndex("mailId");
    final int _cursorIndexOfContentType = cursor.getColumnIndex("contentType");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfSize = cursor.getColumnIndex("size");
    final int _cursorIndexOfStatus = cursor.getColumnIndex("status");
    final int _cursorIndexOfContentDescription = cursor.getColumnIndex("contentDescription");
    final int _cursorIndexOfLocalPathUri = cursor.getColumnIndex("localPathUri");
    final int _cursorIndexOfTemporaryUri = cursor.getColumnIndex("temporaryUri");
    final int _cursorIndexOfAndroidStoreData = cursor.getColumnIndex("androidStoreData");
    final int _cursorIndexOfUri = cursor.getColumnIndex("uri");
    final int _cursorIndexOfAttachmentId = cursor.getColumnIndex("attachmentId");
    final int _cursorIndexOfContentId = cursor.getColumnIndex("contentId");
    final int _cursorIndexOfInline = cursor.getColumnIndex("inline");
    final AttachmentEntity _entity;
    final long _tmpId;
    // -1 is getColumnIndex's "not in this result" value; reading from that index would fail, so
    // the default is used instead. Each field below follows the same pattern.
    if (_cursorIndexOfId == (-1)) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    final long _tmpMailId;
    if (_cursorIndexOfMailId == (-1)) {
      _tmpMailId = 0;
    } else {
      _tmpMailId = cursor.getLong(_cursorIndexOfMailId);
    }
    final String _tmpContentType;
    if (_cursorIndexOfContentType == (-1)) {
      _tmpContentType = null;
    } else {
      // A present column can still hold SQL NULL, so text fields need a second check after the
      // index test.
      if (cursor.isNull(_cursorIndexOfContentType)) {
        _tmpContentType = null;
      } else {
        _tmpContentType = cursor.getString(_cursorIndexOfContentType);
      }
    }
    final String _tmpName;
    if (_cursorIndexOfName == (-1)) {
      _tmpName = null;
    } else {
      if (cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = cursor.getString(_cursorIndexOfName);
      }
    }
    final long _tmpSize;
    if (_cursorIndexOfSize == (-1)) {
      _tmpSize = 0;
    } else {
      _tmpSize = cursor.getLong(_cursorIndexOfSize);
    }
    final int _tmpStatus;
    if (_cursorIndexOfStatus == (-1)) {
      _tmpStatus = 0;
    } else {
      _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
    }
    final String _tmpContentDescription;
    if (_cursorIndexOfContentDescription == (-1)) {
      _tmpContentDescription = null;
    } else {
      if (cursor.isNull(_cursorIndexOfContentDescription)) {
        _tmpContentDescription = null;
      } else {
        _tmpContentDescription = cursor.getString(_cursorIndexOfContentDescription);
      }
    }
    final String _tmpLocalPathUri;
    if (_cursorIndexOfLocalPathUri == (-1)) {
      _tmpLocalPathUri = null;
    } else {
      if (cursor.isNull(_cursorIndexOfLocalPathUri)) {
        _tmpLocalPathUri = null;
      } else {
        _tmpLocalPathUri = cursor.getString(_cursorIndexOfLocalPathUri);
      }
    }
    final String _tmpTemporaryUri;
    if (_cursorIndexOfTemporaryUri == (-1)) {
      _tmpTemporaryUri = null;
    } else {
      if (cursor.isNull(_cursorIndexOfTemporaryUri)) {
        _tmpTemporaryUri = null;
      } else {
        _tmpTemporaryUri = cursor.getString(_cursorIndexOfTemporaryUri);
      }
    }
    final String _tmpAndroidStoreData;
    if (_cursorIndexOfAndroidStoreData == (-1)) {
      _tmpAndroidStoreData = null;
    } else {
      if (cursor.isNull(_cursorIndexOfAndroidStoreData)) {
        _tmpAndroidStoreData = null;
      } else {
        _tmpAndroidStoreData = cursor.getString(_cursorIndexOfAndroidStoreData);
      }
    }
    final String _tmpUri;
    if (_cursorIndexOfUri == (-1)) {
      _tmpUri = null;
    } else {
      if (cursor.isNull(_cursorIndexOfUri)) {
        _tmpUri = null;
      } else {
        _tmpUri = cursor.getString(_cursorIndexOfUri);
      }
    }
    final int _tmpAttachmentId;
    if (_cursorIndexOfAttachmentId == (-1)) {
      _tmpAttachmentId = 0;
    } else {
      _tmpAttachmentId = cursor.getInt(_cursorIndexOfAttachmentId);
    }
    final String _tmpContentId;
    if (_cursorIndexOfContentId == (-1)) {
      _tmpContentId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfContentId)) {
        _tmpContentId = null;
      } else {
        _tmpContentId = cursor.getString(_cursorIndexOfContentId);
      }
    }
    // An absent inline column means false; a present one is read as an integer, and any non-zero
    // value counts as true.
    final boolean _tmpInline;
    if (_cursorIndexOfInline == (-1)) {
      _tmpInline = false;
    } else {
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfInline);
      _tmpInline = _tmp != 0;
    }
    // Same constructor argument order as the other readers; any defaults chosen above flow
    // straight into the entity.
    _entity = new AttachmentEntity(_tmpId,_tmpMailId,_tmpContentType,_tmpName,_tmpSize,_tmpStatus,_tmpContentDescription,_tmpLocalPathUri,_tmpTemporaryUri,_tmpAndroidStoreData,_tmpUri,_tmpAttachmentId,_tmpContentId,_tmpInline);
    return _entity;
  }
}
