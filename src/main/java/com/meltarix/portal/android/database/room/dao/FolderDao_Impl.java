/*
 * Reads and writes folder rows (names, paths, parent links, unread and total counts, sync flags
 * and timestamps) in the `folder` table through Room. Whole entities are written by the adapters
 * built in the constructor. Every handwritten query goes through a shared chain: __query expands
 * IN lists and binds the arguments, __list, __single and __long read and map the rows, and
 * __execute runs each write inside its own transaction. Observable results wrap one prepared
 * statement in an __observe Callable, which Room runs again after each change to the table.
 * Blocking methods assert that no suspending transaction is open, while suspending ones run
 * through CoroutinesRoom.execute.
 */
package com.meltarix.portal.android.database.room.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltarix.portal.android.database.room.entities.FolderEntity;
import com.meltarix.portal.android.database.room.entities.FolderManagementEntity;
import com.meltarix.portal.android.database.room.entities.SortingPathUpdate;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Maps FolderEntity to the `folder` table. Queries bind their arguments in order and map rows with
 * the tolerant cursor converter at the end; IN lists get one placeholder per element. Flows and
 * Flowables re-run their query whenever the folder table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FolderDao_Impl extends FolderDao {
  // Tables watched by every Flow and Flowable here; a write to any `folder` row triggers a
  // re-query, and writes to other tables do not.
  private static final String[] __tables = new String[] {"folder"};

  // The one database handle shared by all the adapters and helpers; every transaction below is
  // begun and ended on it.
  private final RoomDatabase __db;

  // Used only by insert(). OR IGNORE leaves an already stored conflicting row untouched instead of
  // overwriting it.
  private final EntityInsertionAdapter<FolderEntity> __insertionAdapterOfFolderEntity;

  // Used by insertList(). OR REPLACE deletes any row that clashes on a unique key and writes the
  // new one in its place.
  private final EntityInsertionAdapter<FolderEntity> __insertionAdapterOfFolderEntity_1;

  // Deletes by primary key alone, so only getId() of each entity matters.
  private final EntityDeletionOrUpdateAdapter<FolderEntity> __deletionAdapterOfFolderEntity;

  // Rewrites every column of the row whose `_id` matches; OR REPLACE removes another row if the
  // new values would clash with it on a unique key.
  private final EntityDeletionOrUpdateAdapter<FolderEntity> __updateAdapterOfFolderEntity;

  // Partial update that touches only `sortingPath`; `_id` is set to its own value so the key stays
  // unchanged.
  private final EntityDeletionOrUpdateAdapter<SortingPathUpdate> __updateAdapterOfSortingPathUpdateAsFolderEntity;

  // Builds each adapter once; all of them share __db and differ only in their SQL and binding.
  public FolderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFolderEntity = new EntityInsertionAdapter<FolderEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh rowid; any other id
        // is kept, e.g. id 0 gets a new key while id 7 writes row 7.
        return "INSERT OR IGNORE INTO `folder` (`_id`,`accountId`,`accountUid`,`remoteFolderUid`,`folderName`,`folderPath`,`folderType`,`parentId`,`depth`,`sortingPath`,`unreadMailCount`,`totalMailCount`,`isSyncEnabled`,`isRefreshing`,`etag`,`lastFoldersFetch`,`lastVisitDate`,`expireDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FolderEntity value) {
        // Shares the binding with the REPLACE adapter, so both column lists must keep the same
        // order as __bindFolderEntity.
        __bindFolderEntity(stmt, value);
      }
    };
    this.__insertionAdapterOfFolderEntity_1 = new EntityInsertionAdapter<FolderEntity>(__db) {
      @Override
      public String createQuery() {
        // Same columns and binding as the IGNORE adapter; only the conflict clause differs.
        return "INSERT OR REPLACE INTO `folder` (`_id`,`accountId`,`accountUid`,`remoteFolderUid`,`folderName`,`folderPath`,`folderType`,`parentId`,`depth`,`sortingPath`,`unreadMailCount`,`totalMailCount`,`isSyncEnabled`,`isRefreshing`,`etag`,`lastFoldersFetch`,`lastVisitDate`,`expireDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FolderEntity value) {
        __bindFolderEntity(stmt, value);
      }
    };
    this.__deletionAdapterOfFolderEntity = new EntityDeletionOrUpdateAdapter<FolderEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `folder` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FolderEntity value) {
        // The single placeholder is the `_id` of the WHERE clause.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFolderEntity = new EntityDeletionOrUpdateAdapter<FolderEntity>(__db) {
      @Override
      public String createQuery() {
        // Eighteen SET placeholders in insert order, then the WHERE `_id` as the nineteenth.
        return "UPDATE OR REPLACE `folder` SET `_id` = ?,`accountId` = ?,`accountUid` = ?,`remoteFolderUid` = ?,`folderName` = ?,`folderPath` = ?,`folderType` = ?,`parentId` = ?,`depth` = ?,`sortingPath` = ?,`unreadMailCount` = ?,`totalMailCount` = ?,`isSyncEnabled` = ?,`isRefreshing` = ?,`etag` = ?,`lastFoldersFetch` = ?,`lastVisitDate` = ?,`expireDate` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FolderEntity value) {
        __bindFolderEntity(stmt, value);
        // The WHERE clause uses the same id as the SET, so the row keeps its key; an id with no
        // stored row updates nothing and adds 0 to the count.
        stmt.bindLong(19, value.getId());
      }
    };
    this.__updateAdapterOfSortingPathUpdateAsFolderEntity = new EntityDeletionOrUpdateAdapter<SortingPathUpdate>(__db) {
      @Override
      public String createQuery() {
        // Three placeholders: the new `_id`, the sorting path, then the `_id` of the WHERE clause.
        return "UPDATE OR ABORT `folder` SET `_id` = ?,`sortingPath` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SortingPathUpdate value) {
        // The id is bound twice, at 1 and at 3, so the SET leaves the key as it is.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getSortingPath());
        stmt.bindLong(3, value.getId());
      }
    };
  }

  // Positions follow the column order of the insert statement; the update statement adds the
  // `_id` of its WHERE clause at 19.
  private static void __bindFolderEntity(final SupportSQLiteStatement stmt, final FolderEntity value) {
    stmt.bindLong(1, value.getId());
    stmt.bindLong(2, value.getAccountId());
    stmt.bindString(3, value.getAccountUid());
    // The remote uid may be null; __bind then writes NULL instead of calling bindString.
    __bind(stmt, 4, value.getRemoteFolderUid());
    stmt.bindString(5, value.getName());
    stmt.bindString(6, value.getPath());
    stmt.bindLong(7, value.getType());
    // A parent id of -1 is stored as NULL, and the cursor converter maps NULL back to -1, so a
    // top-level folder round-trips as -1 and is matched by `parentId IS NULL` queries.
    __bind(stmt, 8, value.getParentFolderId() == -1 ? null : value.getParentFolderId());
    stmt.bindLong(9, value.getDepth());
    stmt.bindString(10, value.getSortingPath());
    stmt.bindLong(11, value.getUnreadCount());
    stmt.bindLong(12, value.getTotalMailCount());
    // Booleans are stored as 1 or 0 and read back with `!= 0`.
    stmt.bindLong(13, value.isSyncEnabled() ? 1 : 0);
    stmt.bindLong(14, value.isRefreshing() ? 1 : 0);
    // The etag is nullable and is written as NULL when absent.
    __bind(stmt, 15, value.getEtag());
    stmt.bindLong(16, value.getLastFoldersFetch());
    stmt.bindLong(17, value.getLastVisitDate());
    // The entity's expiry days go to the `expireDate` column; null becomes NULL.
    __bind(stmt, 18, value.getExpireDays());
  }

  // Binds one argument by its type: null as NULL, booleans as 0 or 1, numbers as integers.
  private static void __bind(final SupportSQLiteProgram stmt, final int index, final Object arg) {
    // Null is checked first, so the instanceof branches never see it.
    if (arg == null) {
      stmt.bindNull(index);
    } else if (arg instanceof Boolean) {
      stmt.bindLong(index, ((Boolean) arg) ? 1 : 0);
    } else if (arg instanceof Number) {
      // Integer and Long arguments bind as integers, e.g. Integer 5 becomes 5L.
      stmt.bindLong(index, ((Number) arg).longValue());
    } else {
      // Strings, and any other type, bind as their toString() text.
      stmt.bindString(index, arg.toString());
    }
  }

  // The statement and its arguments; an IN list in the SQL is written as "(?*)" and expanded here
  // to one placeholder for each element of the matching collection argument.
  private static RoomSQLiteQuery __query(final String sql, final Object... args) {
    // Collects the arguments in their final placeholder order, after the collections are
    // flattened.
    final List<Object> _flat = new ArrayList<Object>();
    final StringBuilder _sql = StringUtil.newStringBuilder();
    // _from marks the start of the SQL text not yet copied into _sql; _argIndex is the next
    // argument to use.
    int _from = 0;
    int _argIndex = 0;
    for (int i = 0; i < sql.length(); i++) {
      if (sql.charAt(i) != '?') {
        continue;
      }
      // Each '?' takes the next argument in order, so the arguments must line up one to one with
      // the markers.
      final Object _arg = args[_argIndex++];
      // Example: "folderType IN (?*)" with the set {1, 3} becomes "folderType IN (?,?)", and 1 and
      // 3 are added to _flat.
      if (i + 1 < sql.length() && sql.charAt(i + 1) == '*') {
        final Collection<?> _items = (Collection<?>) _arg;
        // Copies the text up to the marker, writes one placeholder per element, and then skips
        // both characters of "?*".
        _sql.append(sql, _from, i);
        // An empty collection appends no placeholders and adds no arguments.
        StringUtil.appendPlaceholders(_sql, _items.size());
        _flat.addAll(_items);
        _from = i + 2;
      } else {
        // A plain '?' stays in the source text; it is copied later, either by the next expansion
        // or by the final append.
        _flat.add(_arg);
      }
    }
    // Copies whatever follows the last expanded marker, including any plain placeholders.
    _sql.append(sql.substring(_from));
    // Takes a pooled statement sized to the flattened argument count; the caller must release it
    // or hand it to something that will.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql.toString(), _flat.size());
    for (int i = 0; i < _flat.size(); i++) {
      // SQLite placeholders are 1-based, so element i binds at i + 1.
      __bind(_statement, i + 1, _flat.get(i));
    }
    return _statement;
  }

  private int __execute(final String sql, final Object... args) {
    // Room rejects this blocking call on a thread that holds a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final RoomSQLiteQuery _query = __query(sql, args);
    final SupportSQLiteStatement _stmt = __db.compileStatement(_query.getSql());
    // Copies the bound arguments onto the compiled statement; the pooled query can then be
    // released at once, because nothing reads it again.
    _query.bindTo(_stmt);
    _query.release();
    // Wrapping the write in a transaction means that, once it ends, Room's invalidation lets the
    // observers of `folder` re-run.
    __db.beginTransaction();
    try {
      // Returns the number of rows changed, e.g. 1 or 0 for deleteById.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The shared reader used by one-off queries (release = true) and by observed queries (release =
  // false), which must keep their statement for the next run.
  private List<FolderEntity> __list(final RoomSQLiteQuery _statement, final boolean release) {
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The cursor's row count presizes the list; an empty result returns an empty list, never
      // null.
      final List<FolderEntity> _result = new ArrayList<FolderEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesFolderEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing here returns a one-off statement to Room's pool; observed statements are
      // released elsewhere.
      if (release) {
        _statement.release();
      }
    }
  }

  private List<FolderEntity> __list(final String sql, final Object... args) {
    __db.assertNotSuspendingTransaction();
    return __list(__query(sql, args), true);
  }

  private FolderEntity __single(final String sql, final Object... args) {
    // Returns the first row, or null when nothing matches; queries without LIMIT 1 still yield a
    // single entity.
    final List<FolderEntity> _result = __list(sql, args);
    return _result.isEmpty() ? null : _result.get(0);
  }

  private Long __long(final RoomSQLiteQuery _statement, final boolean release) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Null when there is no row or when the first column is NULL, e.g. getFolderId for an
      // account with no folder of that type.
      return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getLong(0) : null;
    } finally {
      _cursor.close();
      if (release) {
        _statement.release();
      }
    }
  }

  private Long __long(final String sql, final Object... args) {
    __db.assertNotSuspendingTransaction();
    return __long(__query(sql, args), true);
  }

  private FolderManagementEntity __withSubFolders(final FolderEntity folder) {
    // Pairs the folder with the list of its direct children from a second query; a null folder
    // passes through as null.
    return folder == null ? null : new FolderManagementEntity(folder, getSubFolders(folder.getId()));
  }

  // Flowables and Flows keep their statement for every re-run and release it when collected.
  private <T> Callable<T> __observe(final RoomSQLiteQuery _statement, final Mapper<T> mapper) {
    // Room calls this Callable on each invalidation, and it runs the same statement with the same
    // bound arguments.
    return new Callable<T>() {
      @Override
      public T call() throws Exception {
        return mapper.map(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    };
  }

  private interface Mapper<T> {
    /**
     * Turns a bound statement into one emitted result; it is called once per re-run.
     */
    T map(RoomSQLiteQuery statement);
  }

  @Override
  public Object insert(final FolderEntity entity, final Continuation<? super Long> continuation) {
    // CoroutinesRoom.execute with true runs the Callable on Room's transaction context, and the
    // Callable still opens its own transaction around the insert.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the row id the insert produced, including a fresh one assigned when the id was
          // 0.
          final long _result = __insertionAdapterOfFolderEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void insertList(final List<? extends FolderEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction; if any row throws, setTransactionSuccessful
      // is skipped and none of the rows are kept.
      __insertionAdapterOfFolderEntity_1.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteList(final List<? extends FolderEntity> list) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple adds up the rows deleted; entities with no stored row add 0.
      _total += __deletionAdapterOfFolderEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object update(final FolderEntity[] obj, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Returns the total number of rows changed across the array.
          _total += __updateAdapterOfFolderEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Integer updateNonSuspend(final FolderEntity... obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Blocking twin of update(); it applies the same adapter and returns the same total.
      _total += __updateAdapterOfFolderEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateList(final List<? extends FolderEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows is discarded here.
      __updateAdapterOfFolderEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSortingPaths(final List<SortingPathUpdate> sortingPathsList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // OR ABORT makes a constraint failure throw; the transaction is then never marked successful
      // and every path in the list rolls back.
      __updateAdapterOfSortingPathUpdateAsFolderEntity.handleMultiple(sortingPathsList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteList(final SupportSQLiteQuery sqLiteQuery) {
    int _result;
    __db.beginTransaction();
    try {
      // The superclass method runs inside a transaction that commits only if it returns without
      // throwing.
      _result = super.deleteList(sqLiteQuery);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  @Override
  public void updateFolderNameAndPath(final long folderId, final String newName, final String newPath) {
    __db.beginTransaction();
    try {
      // The superclass method's writes commit together or not at all.
      super.updateFolderNameAndPath(folderId, newName, newPath);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFolder(final long folderId, final String name, final int unreadCount, final int totalMailCount) {
    __db.beginTransaction();
    try {
      // The superclass method runs in one transaction, so all of its changes land together.
      super.updateFolder(folderId, name, unreadCount, totalMailCount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FolderEntity> getSubFolders(final long parentFolderId) {
    // Children are ordered by `_id`. Rows written by __bindFolderEntity never store -1, so passing
    // -1 here matches nothing; top-level folders need the `parentId IS NULL` queries.
    return __list("SELECT * FROM folder WHERE parentId = ? ORDER BY _id", parentFolderId);
  }

  @Override
  public FolderEntity getFolderByRemoteFolderUid(final String remoteFolderUid, final int folderType) {
    // No LIMIT is used, so when several rows match, the first one returned by SQLite is used.
    return __single("SELECT * FROM folder WHERE remoteFolderUid = ? AND folderType = ?", remoteFolderUid, folderType);
  }

  @Override
  public FolderEntity getFolder(final long folderId) {
    // LIMIT 1 stops the scan early; a missing id yields null.
    return __single("SELECT * FROM folder WHERE _id = ? LIMIT 1", folderId);
  }

  @Override
  public FolderEntity getFolder(final long accountId, final String folderPath) {
    return __single("SELECT * FROM folder WHERE accountId = ? AND folderPath = ? LIMIT 1", accountId, folderPath);
  }

  @Override
  public FolderEntity getFolder(final long accountId, final int folderType) {
    return __single("SELECT * FROM folder WHERE accountId = ? AND folderType = ? LIMIT 1", accountId, folderType);
  }

  @Override
  public FolderEntity getFolder(final String accountUuid, final int folderType) {
    return __single("SELECT * FROM folder WHERE accountUid = ? AND folderType = ? LIMIT 1", accountUuid, folderType);
  }

  @Override
  public void updateFolderPath(final long folderId, final String newPath) {
    // The changed-row count from __execute is ignored by this and the other void updates.
    __execute("UPDATE folder SET folderPath = ? WHERE _id = ?", newPath, folderId);
  }

  @Override
  public void updateName(final long folderId, final String newName) {
    __execute("UPDATE folder SET folderName = ? WHERE _id = ?", newName, folderId);
  }

  @Override
  public void updateUnreadCount(final long folderId, final int unreadFlaggedMailsCount) {
    __execute("UPDATE folder SET unreadMailCount = ? WHERE _id = ?", unreadFlaggedMailsCount, folderId);
  }

  @Override
  public void updateTotalMailCount(final long folderId, final int totalCount) {
    __execute("UPDATE folder SET totalMailCount = ? WHERE _id = ?", totalCount, folderId);
  }

  @Override
  public void updateLocalState(final String accountUid, final int folderType, final boolean isSyncEnabled,
      final String sortingPath, final long lastVisit) {
    // Updates every row of that account with that type, which may be more than one.
    __execute("UPDATE folder SET isSyncEnabled = ?, sortingPath = ?, lastVisitDate = ? WHERE accountUid = ? AND folderType = ?",
        isSyncEnabled, sortingPath, lastVisit, accountUid, folderType);
  }

  @Override
  public void updateLocalState(final String accountUid, final String remoteFolderUid, final boolean isSyncEnabled,
      final String sortingPath, final long lastVisit) {
    __execute("UPDATE folder SET isSyncEnabled = ?, sortingPath = ?, lastVisitDate = ? WHERE accountUid = ? AND remoteFolderUid = ?",
        isSyncEnabled, sortingPath, lastVisit, accountUid, remoteFolderUid);
  }

  @Override
  public Long getFolderId(final long accountId, final int folderType) {
    // Null when the account has no folder of the given type.
    return __long("SELECT _id FROM folder WHERE accountId = ? AND folderType = ? LIMIT 1", accountId, folderType);
  }

  @Override
  public Long getFolderId(final String accountUuid, final int folderType) {
    return __long("SELECT _id FROM folder WHERE accountUid = ? AND folderType = ? LIMIT 1", accountUuid, folderType);
  }

  @Override
  public Integer getFolderType(final String accountUuid, final long folderId) {
    // The integer column comes back as Long, and null is kept for a missing row.
    final Long _type = __long("SELECT folderType FROM folder WHERE accountUid = ? AND _id = ?", accountUuid, folderId);
    return _type == null ? null : _type.intValue();
  }

  @Override
  public Cursor getFolderCursor(final SupportSQLiteQuery sqLiteQuery) {
    // Hands back an open cursor that the caller must close; no transaction check is made here.
    return __db.query(sqLiteQuery);
  }

  @Override
  public List<FolderEntity> getAllByAccountSorted(final String accountUuid) {
    return __list("SELECT * FROM folder WHERE accountUid = ? ORDER BY sortingPath", accountUuid);
  }

  @Override
  public List<FolderEntity> getAllWithoutSubFoldersByAccountSorted(final String accountUuid) {
    // Keeps only top-level folders, which are stored with a NULL `parentId`.
    return __list("SELECT * FROM folder WHERE accountUid = ? AND parentId IS NULL ORDER BY sortingPath", accountUuid);
  }

  @Override
  public FolderEntity getByAccountAndPath(final String accountUuid, final String path) {
    return __single("SELECT * FROM folder WHERE accountUid = ? AND folderPath = ? LIMIT 1", accountUuid, path);
  }

  @Override
  public FolderEntity getByAccountAndRemoteUid(final String accountUuid, final String remoteFolderUid) {
    return __single("SELECT * FROM folder WHERE accountUid = ? AND remoteFolderUid = ? LIMIT 1", accountUuid, remoteFolderUid);
  }

  @Override
  public void updateUnifiedInboxRefreshing(final boolean refreshing) {
    // With no WHERE clause, this sets the flag on every folder of every account.
    __execute("UPDATE folder SET isRefreshing = ?", refreshing);
  }

  @Override
  public void updateFolderIsRefreshing(final long folderId, final boolean refreshing) {
    __execute("UPDATE folder SET isRefreshing = ? where _id = ?", refreshing, folderId);
  }

  @Override
  public int resetEtagForUnifiedInbox() {
    // Clears the etag on all rows and returns how many rows were changed, which equals the table's
    // row count.
    return __execute("UPDATE folder SET etag = NULL");
  }

  @Override
  public void updateFolderEtag(final long folderId, final String responseEtag) {
    __execute("UPDATE folder SET etag = ? WHERE _id = ?", responseEtag, folderId);
  }

  @Override
  public void updateFolderLastSync(final long folderId, final long currentTimeMillis) {
    __execute("UPDATE folder SET lastFoldersFetch = ? WHERE _id = ?", currentTimeMillis, folderId);
  }

  @Override
  public int deleteById(final long folderId) {
    return __execute("DELETE FROM folder WHERE _id = ?", folderId);
  }

  @Override
  public int deleteByAccountUuid(final String accountUuid) {
    return __execute("DELETE FROM folder WHERE accountUid = ?", accountUuid);
  }

  @Override
  public List<FolderEntity> getAllFolders(final String accountUuid, final Set<Integer> folderTypes) {
    // The type set is expanded into one placeholder per element by __query.
    return __list("SELECT * FROM folder WHERE accountUid = ? AND folderType IN (?*)", accountUuid, folderTypes);
  }

  @Override
  public Flow<List<FolderManagementEntity>> getFoldersWithCount(final String accountUuid, final long parentFolderId,
      final Set<Integer> folderTypes) {
    // The statement and its arguments are bound once, so the Flow keeps the same account, parent
    // and types for its whole life.
    final RoomSQLiteQuery _statement = __query("SELECT * FROM folder WHERE accountUid = ? AND parentId = ? AND folderType IN (?*) ORDER BY folderType ASC, folderName ASC",
        accountUuid, parentFolderId, folderTypes);
    // Passing true runs each re-run in a transaction, so the folder list and the sub-folder
    // queries read the same state.
    return CoroutinesRoom.createFlow(__db, true, __tables, __observe(_statement, new Mapper<List<FolderManagementEntity>>() {
      @Override
      public List<FolderManagementEntity> map(final RoomSQLiteQuery statement) {
        final List<FolderManagementEntity> _result = new ArrayList<FolderManagementEntity>();
        // Keeps the statement for later runs, then issues one sub-folder query per folder it
        // returns.
        for (FolderEntity _folder : __list(statement, false)) {
          _result.add(__withSubFolders(_folder));
        }
        return _result;
      }
    }));
  }

  @Override
  public Flow<List<FolderManagementEntity>> getRootFoldersWithCount(final String accountUuid,
      final Set<Integer> folderTypes) {
    // Root folders are the ones with a NULL `parentId`; each one is paired with its children as in
    // getFoldersWithCount.
    final RoomSQLiteQuery _statement = __query("SELECT * FROM folder WHERE accountUid = ? AND parentId IS NULL AND folderType IN (?*) ORDER BY folderType ASC, folderName ASC",
        accountUuid, folderTypes);
    return CoroutinesRoom.createFlow(__db, true, __tables, __observe(_statement, new Mapper<List<FolderManagementEntity>>() {
      @Override
      public List<FolderManagementEntity> map(final RoomSQLiteQuery statement) {
        final List<FolderManagementEntity> _result = new ArrayList<FolderManagementEntity>();
        for (FolderEntity _folder : __list(statement, false)) {
          _result.add(__withSubFolders(_folder));
        }
        return _result;
      }
    }));
  }

  @Override
  public Flow<List<FolderEntity>> getAllFoldersFlow(final String accountUuid, final Set<Integer> folderTypes) {
    final RoomSQLiteQuery _statement = __query("SELECT * FROM folder WHERE accountUid = ? AND folderType IN (?*)", accountUuid, folderTypes);
    // This is a single query, so it re-runs without a transaction.
    return CoroutinesRoom.createFlow(__db, false, __tables, __observe(_statement, new Mapper<List<FolderEntity>>() {
      @Override
      public List<FolderEntity> map(final RoomSQLiteQuery statement) {
        return __list(statement, false);
      }
    }));
  }

  @Override
  public FolderManagementEntity getByIdWithSubFolderCount(final long id) {
    // Yields null when no row has that id.
    return __withSubFolders(__single("SELECT * FROM folder WHERE _id = ?", id));
  }

  private Callable<FolderEntity> __byId(final long id) {
    // Each call builds its own statement, so getByIdFlowable and getByIdFlow never share one.
    return __observe(__query("SELECT * FROM folder WHERE _id = ?", id), new Mapper<FolderEntity>() {
      @Override
      public FolderEntity map(final RoomSQLiteQuery statement) {
        final List<FolderEntity> _result = __list(statement, false);
        // An empty result, such as after the row is deleted, maps to null.
        return _result.isEmpty() ? null : _result.get(0);
      }
    });
  }

  @Override
  public Flowable<FolderEntity> getByIdFlowable(final long id) {
    return RxRoom.createFlowable(__db, false, __tables, __byId(id));
  }

  @Override
  public Flow<FolderEntity> getByIdFlow(final long id) {
    return CoroutinesRoom.createFlow(__db, false, __tables, __byId(id));
  }

  @Override
  public Flowable<List<FolderEntity>> getByTypesFlowable(final Set<Integer> folderTypes) {
    // Not limited to an account; it matches the given types across all accounts.
    final RoomSQLiteQuery _statement = __query("SELECT * FROM folder WHERE folderType IN (?*)", folderTypes);
    return RxRoom.createFlowable(__db, false, __tables, __observe(_statement, new Mapper<List<FolderEntity>>() {
      @Override
      public List<FolderEntity> map(final RoomSQLiteQuery statement) {
        return __list(statement, false);
      }
    }));
  }

  @Override
  public FolderEntity getByIdNotSuspend(final long id) {
    return __single("SELECT * FROM folder WHERE _id = ?", id);
  }

  @Override
  public Object getById(final long id, final Continuation<? super FolderEntity> continuation) {
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<FolderEntity>() {
      @Override
      public FolderEntity call() throws Exception {
        // The statement is released right after this single read.
        final List<FolderEntity> _result = __list(__query("SELECT * FROM folder WHERE _id = ?", id), true);
        return _result.isEmpty() ? null : _result.get(0);
      }
    }, continuation);
  }

  @Override
  public int getUnreadCountOfFoldersByType(final Set<Integer> folderTypes) {
    // SUM over no rows gives NULL and IFNULL turns it into 0, so there is always one non-null row,
    // e.g. types with counts 3 and 4 give 7.
    return __long("SELECT IFNULL(SUM(unreadMailCount), 0) FROM folder WHERE folderType IN (?*)", folderTypes).intValue();
  }

  @Override
  public FolderEntity getFolderByName(final long accountId, final String folderName) {
    // No LIMIT is used; when several folders share the name, the first row returned wins.
    return __single("SELECT * FROM folder WHERE accountId = ? AND folderName = ? ", accountId, folderName);
  }

  private Flowable<Integer> __countFlowable(final RoomSQLiteQuery _statement) {
    // The count is re-emitted whenever the table changes; COUNT(*) always yields one row, so the
    // value is never null.
    return RxRoom.createFlowable(__db, false, __tables, __observe(_statement, new Mapper<Integer>() {
      @Override
      public Integer map(final RoomSQLiteQuery statement) {
        final Long _count = __long(statement, false);
        return _count == null ? null : _count.intValue();
      }
    }));
  }

  @Override
  public Flowable<Integer> getAllFoldersCountByAccountIdFlowable(final long accountId) {
    return __countFlowable(__query("SELECT COUNT(*) FROM folder WHERE accountId = ?", accountId));
  }

  @Override
  public List<FolderEntity> getSyncEnabledFolderList(final long accountId) {
    // Matches the 1 that __bindFolderEntity writes for true.
    return __list("SELECT * FROM folder WHERE accountId = ? AND isSyncEnabled = 1", accountId);
  }

  @Override
  public void updateFolderSyncState(final long folderId, final boolean isSyncEnabled) {
    __execute("UPDATE folder SET isSyncEnabled = ? WHERE _id = ?", isSyncEnabled, folderId);
  }

  @Override
  public Flowable<Integer> getCountForOneInboxFlowable(final long accountId) {
    return __countFlowable(__query("SELECT COUNT(*) FROM folder WHERE folderType = 2 AND accountId = ?", accountId));
  }

  @Override
  public Flowable<Integer> getCountForInboxFlowable() {
    return __countFlowable(__query("SELECT COUNT(*) FROM folder WHERE folderType = 2"));
  }

  @Override
  public int updateFolderLastVisitDate(final long folderId, final long lastVisitDate) {
    return __execute("UPDATE folder SET lastVisitDate = ? where _id = ?", lastVisitDate, folderId);
  }

  @Override
  public Flow<Integer> getUnreadCountOfFoldersByTypeFlow(final Set<Integer> folderTypes) {
    final RoomSQLiteQuery _statement = __query("SELECT IFNULL(SUM(unreadMailCount), 0) FROM folder WHERE folderType IN (?*)", folderTypes);
    return CoroutinesRoom.createFlow(__db, false, __tables, __observe(_statement, new Mapper<Integer>() {
      @Override
      public Integer map(final RoomSQLiteQuery statement) {
        // IFNULL guarantees a non-null value here, so intValue() has something to unwrap.
        return __long(statement, false).intValue();
      }
    }));
  }

  @Override
  public Flow<List<Integer>> getFoldersUnreadCountByAccountFlow() {
    // Yields one sum per accountUid group, in the order SQLite returns the groups; the list holds
    // the counts without the account keys, and accounts with no rows of these types are left out.
    final RoomSQLiteQuery _statement = __query("SELECT IFNULL(SUM(unreadMailCount), 0) FROM folder WHERE folderType IN (0, 1, 2) GROUP BY accountUid");
    return CoroutinesRoom.createFlow(__db, false, __tables, __observe(_statement, new Mapper<List<Integer>>() {
      @Override
      public List<Integer> map(final RoomSQLiteQuery statement) {
        // The statement is not released here, because each re-run reuses it.
        final Cursor _cursor = DBUtil.query(__db, statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(_cursor.getInt(0));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }));
  }

  @Override
  public void updateFolderExpireDate(final long folderId, final int folderExpireDate) {
    __execute("UPDATE folder SET expireDate = ? WHERE _id = ?", folderExpireDate, folderId);
  }

  @Override
  public List<FolderEntity> getList(final SupportSQLiteQuery sqLiteQuery) {
    // The caller's query must return folder columns; any column it leaves out is filled with a
    // default by the converter.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sqLiteQuery, false, null);
    try {
      final List<FolderEntity> _result = new ArrayList<FolderEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesFolderEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // An empty list: the entity needs no type converters.
    return Collections.emptyList();
  }

  // A column missing from the cursor gives the field's empty value: 0, null, false or "".
  private FolderEntity __entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesFolderEntity(
      final Cursor cursor) {
    // Columns are looked up by name for each row, so queries that select only some columns still
    // map.
    final int _cursorIndexOfParentId = cursor.getColumnIndex("parentId");
    final int _cursorIndexOfEtag = cursor.getColumnIndex("etag");
    final int _cursorIndexOfExpireDate = cursor.getColumnIndex("expireDate");
    final int _cursorIndexOfRemoteFolderUid = cursor.getColumnIndex("remoteFolderUid");
    // The arguments follow the entity constructor's order, not the table's column order.
    return new FolderEntity(
        __getLong(cursor, "_id"),
        _cursorIndexOfRemoteFolderUid == -1 || cursor.isNull(_cursorIndexOfRemoteFolderUid) ? null : cursor.getString(_cursorIndexOfRemoteFolderUid),
        __getString(cursor, "accountUid"),
        __getLong(cursor, "accountId"),
        __getString(cursor, "folderName"),
        __getString(cursor, "folderPath"),
        (int) __getLong(cursor, "folderType"),
        (int) __getLong(cursor, "unreadMailCount"),
        (int) __getLong(cursor, "totalMailCount"),
        __getLong(cursor, "isSyncEnabled") != 0,
        _cursorIndexOfParentId == -1 || cursor.isNull(_cursorIndexOfParentId) ? -1L : cursor.getLong(_cursorIndexOfParentId),
        __getLong(cursor, "lastFoldersFetch"),
        (int) __getLong(cursor, "depth"),
        __getLong(cursor, "isRefreshing") != 0,
        __getString(cursor, "sortingPath"),
        _cursorIndexOfEtag == -1 || cursor.isNull(_cursorIndexOfEtag) ? null : cursor.getString(_cursorIndexOfEtag),
        _cursorIndexOfExpireDate == -1 || cursor.isNull(_cursorIndexOfExpireDate) ? null : cursor.getInt(_cursorIndexOfExpireDate),
        __getLong(cursor, "lastVisitDate"));
  }

  private static long __getLong(final Cursor cursor, final String column) {
    final int _index = cursor.getColumnIndex(column);
    // A missing column yields 0.
    return _index == -1 ? 0 : cursor.getLong(_index);
  }

  private static String __getString(final Cursor cursor, final String column) {
    final int _index = cursor.getColumnIndex(column);
    // A missing column, or a NULL in a present one, yields "" rather than null.
    return _index == -1 || cursor.isNull(_index) ? "" : cursor.getString(_index);
  }
}
