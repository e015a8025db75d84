/*
 * Implements the mail data-access methods on one SQLite table through Room. Entity writes go
 * through four statement adapters, and three of them share one 50-column binder. Most other
 * methods hand a SQL string and its arguments to __query, which builds a pooled RoomSQLiteQuery.
 * One-shot reads run that statement through __list, __single, __column or __long and release it at
 * once, while observed reads wrap it in a Callable from __observe that runs the same statement
 * again on each table change. SQL-string writes go through __execute, which compiles the
 * statement, binds it and runs it inside its own transaction.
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

import com.meltarix.portal.android.database.room.entities.MailEntity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Maps MailEntity to the `mail` table, whose column names follow MailContract (`_id`,
 * `account_uid`, `remote_mail_uid`, `email_from`, `body`, `trusted`, ...). Queries bind their
 * arguments in order and map rows with the tolerant cursor converter at the end; IN lists get one
 * placeholder per element. Flows and Flowables re-run their query whenever the mail table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MailDao_Impl extends MailDao {
  // The invalidation set given to createFlow and createFlowable: holding only this table, writes
  // to other tables never trigger a re-run of these queries.
  private static final String[] __tables = new String[] {"mail"};

  private final RoomDatabase __db;

  // Used by insert(): a row that conflicts on a constraint is skipped rather than overwritten, so
  // the existing row stays as it was.
  private final EntityInsertionAdapter<MailEntity> __insertionAdapterOfMailEntity;

  // Used by insertList(): a conflicting row is deleted and the new one written in its place, so a
  // batch can overwrite mails already stored.
  private final EntityInsertionAdapter<MailEntity> __insertionAdapterOfMailEntity_1;

  // Identifies rows only by `_id`, so an entity whose other fields differ from the stored row
  // still deletes that row.
  private final EntityDeletionOrUpdateAdapter<MailEntity> __deletionAdapterOfMailEntity;

  // The OR REPLACE conflict clause means an update that collides with another row's unique
  // constraint replaces that row instead of failing.
  private final EntityDeletionOrUpdateAdapter<MailEntity> __updateAdapterOfMailEntity;

  public MailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMailEntity = new EntityInsertionAdapter<MailEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes an id of 0 as NULL, so an unsaved entity leaves the key for the
        // database to pick instead of storing a literal 0.
        return "INSERT OR IGNORE INTO `mail` (`_id`,`remote_mail_uid`,`folderId`,`account_uid`,`account_id`,`subject`,`sender`,`email_from`,`replyTo`,`email_to`,`cc`,`bcc`,`date`,`internalDate`,`priority`,`dispositionNotificationExpected`,`body`,`preview`,`textbody`,`hasAttachments`,`hasNonInlineAttachments`,`isUnread`,`isForwarded`,`isAnswered`,`isStarred`,`syncStatus`,`isSynced`,`isVisible`,`isHidden`,`sealUri`,`trustedLogo`,`trusted`,`trustedLogoId`,`trustedCheckId`,`shouldShowPictures`,`bodyDownloaded`,`preview_downloaded`,`mailBodyURI`,`pgpType`,`hasImages`,`hasHtmlDisplayPart`,`hasDisplayParts`,`mailType`,`isShopping`,`isNewsletter`,`isSocialMedia`,`isDating`,`isOneClickNewsletterUnsubscription`,`newsletterUnsubscribeUri`,`isImportant`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MailEntity value) {
        __bindMailEntity(stmt, value);
      }
    };
    this.__insertionAdapterOfMailEntity_1 = new EntityInsertionAdapter<MailEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `mail` (`_id`,`remote_mail_uid`,`folderId`,`account_uid`,`account_id`,`subject`,`sender`,`email_from`,`replyTo`,`email_to`,`cc`,`bcc`,`date`,`internalDate`,`priority`,`dispositionNotificationExpected`,`body`,`preview`,`textbody`,`hasAttachments`,`hasNonInlineAttachments`,`isUnread`,`isForwarded`,`isAnswered`,`isStarred`,`syncStatus`,`isSynced`,`isVisible`,`isHidden`,`sealUri`,`trustedLogo`,`trusted`,`trustedLogoId`,`trustedCheckId`,`shouldShowPictures`,`bodyDownloaded`,`preview_downloaded`,`mailBodyURI`,`pgpType`,`hasImages`,`hasHtmlDisplayPart`,`hasDisplayParts`,`mailType`,`isShopping`,`isNewsletter`,`isSocialMedia`,`isDating`,`isOneClickNewsletterUnsubscription`,`newsletterUnsubscribeUri`,`isImportant`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MailEntity value) {
        __bindMailEntity(stmt, value);
      }
    };
    this.__deletionAdapterOfMailEntity = new EntityDeletionOrUpdateAdapter<MailEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `mail` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MailEntity value) {
        // Only the key is bound; the other fields of the entity play no part in the delete.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfMailEntity = new EntityDeletionOrUpdateAdapter<MailEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `mail` SET `_id` = ?,`remote_mail_uid` = ?,`folderId` = ?,`account_uid` = ?,`account_id` = ?,`subject` = ?,`sender` = ?,`email_from` = ?,`replyTo` = ?,`email_to` = ?,`cc` = ?,`bcc` = ?,`date` = ?,`internalDate` = ?,`priority` = ?,`dispositionNotificationExpected` = ?,`body` = ?,`preview` = ?,`textbody` = ?,`hasAttachments` = ?,`hasNonInlineAttachments` = ?,`isUnread` = ?,`isForwarded` = ?,`isAnswered` = ?,`isStarred` = ?,`syncStatus` = ?,`isSynced` = ?,`isVisible` = ?,`isHidden` = ?,`sealUri` = ?,`trustedLogo` = ?,`trusted` = ?,`trustedLogoId` = ?,`trustedCheckId` = ?,`shouldShowPictures` = ?,`bodyDownloaded` = ?,`preview_downloaded` = ?,`mailBodyURI` = ?,`pgpType` = ?,`hasImages` = ?,`hasHtmlDisplayPart` = ?,`hasDisplayParts` = ?,`mailType` = ?,`isShopping` = ?,`isNewsletter` = ?,`isSocialMedia` = ?,`isDating` = ?,`isOneClickNewsletterUnsubscription` = ?,`newsletterUnsubscribeUri` = ?,`isImportant` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MailEntity value) {
        __bindMailEntity(stmt, value);
        // The binder fills positions 1 to 50 with the SET values, so the WHERE `_id` is the 51st
        // argument; since `_id` is also set to the same id, the row keeps its key.
        stmt.bindLong(51, value.getId());
      }
    };
  }

  // Positions follow the column order of the insert statement; the update statement adds the
  // `_id` of its WHERE clause after the last column.
  private static void __bindMailEntity(final SupportSQLiteStatement stmt, final MailEntity value) {
    // Getters bound with bindString or bindLong are passed without a null check, while nullable
    // fields go through __bind, which writes NULL for them.
    stmt.bindLong(1, value.getId());
    stmt.bindString(2, value.getRemoteMailUid());
    stmt.bindLong(3, value.getFolderId());
    stmt.bindString(4, value.getAccountUid());
    stmt.bindLong(5, value.getAccountId());
    __bind(stmt, 6, value.getSubject());
    stmt.bindString(7, value.getSender());
    __bind(stmt, 8, value.getFrom());
    __bind(stmt, 9, value.getReplyTo());
    __bind(stmt, 10, value.getTo());
    __bind(stmt, 11, value.getCc());
    __bind(stmt, 12, value.getBcc());
    __bind(stmt, 13, value.getDate());
    stmt.bindLong(14, value.getInternalDate());
    __bind(stmt, 15, value.getPriority());
    // Boolean fields are stored as 1 or 0, which is what the queries below compare against
    // (isSynced = 1, isShopping = 1, and so on).
    stmt.bindLong(16, value.getDispositionNotificationExpected() ? 1 : 0);
    __bind(stmt, 17, value.getBodyUri());
    __bind(stmt, 18, value.getPreview());
    __bind(stmt, 19, value.getTextBody());
    stmt.bindLong(20, value.getHasAttachments() ? 1 : 0);
    stmt.bindLong(21, value.getHasNonInlineAttachments() ? 1 : 0);
    stmt.bindLong(22, value.isUnread() ? 1 : 0);
    stmt.bindLong(23, value.isForwarded() ? 1 : 0);
    stmt.bindLong(24, value.isAnswered() ? 1 : 0);
    stmt.bindLong(25, value.isStarred() ? 1 : 0);
    stmt.bindLong(26, value.getSyncStatus());
    stmt.bindLong(27, value.isSynced() ? 1 : 0);
    stmt.bindLong(28, value.isVisible() ? 1 : 0);
    // isHidden is an int and is stored as given, unlike the boolean flags; updateMailsHiddenState
    // writes the same column with a raw int.
    stmt.bindLong(29, value.isHidden());
    __bind(stmt, 30, value.getSealUri());
    __bind(stmt, 31, value.getTrustedLogo());
    stmt.bindLong(32, value.isTrusted() ? 1 : 0);
    __bind(stmt, 33, value.getTrustedLogoId());
    __bind(stmt, 34, value.getTrustedCheckId());
    stmt.bindLong(35, value.getShouldShowPictures() ? 1 : 0);
    stmt.bindLong(36, value.getBodyDownloaded());
    __bind(stmt, 37, value.getPreviewDownloaded());
    __bind(stmt, 38, value.getMailBodyUri());
    __bind(stmt, 39, value.getPgpType());
    stmt.bindLong(40, value.getHasImages() ? 1 : 0);
    stmt.bindLong(41, value.getHasHtmlDisplayPart() ? 1 : 0);
    stmt.bindLong(42, value.getHasDisplayParts() ? 1 : 0);
    stmt.bindString(43, value.getMailType());
    stmt.bindLong(44, value.isShopping() ? 1 : 0);
    stmt.bindLong(45, value.isNewsletter() ? 1 : 0);
    stmt.bindLong(46, value.isSocialMedia() ? 1 : 0);
    stmt.bindLong(47, value.isDating() ? 1 : 0);
    stmt.bindLong(48, value.isOneClickNewsletterUnsubscription() ? 1 : 0);
    __bind(stmt, 49, value.getNewsletterUnsubscribeUri());
    stmt.bindLong(50, value.isImportant() ? 1 : 0);
  }

  // Binds one argument by its type: null as NULL, booleans as 0 or 1, numbers as integers.
  private static void __bind(final SupportSQLiteProgram stmt, final int index, final Object arg) {
    // Numbers of any boxed type go through longValue, so a Double of 2.5 would bind as 2; any
    // other type, such as a String, binds as its toString().
    if (arg == null) {
      stmt.bindNull(index);
    } else if (arg instanceof Boolean) {
      stmt.bindLong(index, ((Boolean) arg) ? 1 : 0);
    } else if (arg instanceof Number) {
      stmt.bindLong(index, ((Number) arg).longValue());
    } else {
      stmt.bindString(index, arg.toString());
    }
  }

  // The statement and its arguments; an IN list in the SQL is written as "(?*)" and expanded here
  // to one placeholder for each element of the matching collection argument.
  private static RoomSQLiteQuery __query(final String sql, final Object... args) {
    // Example: sql "... account_id = ? AND remote_mail_uid IN (?*)" with args (7L, ["a", "b"])
    // gives "... account_id = ? AND remote_mail_uid IN (?,?)" and flat arguments [7, "a", "b"].
    // Every '?' consumes the next argument, so args must match the placeholders one to one and in
    // order; a "?*" argument must be a Collection.
    final List<Object> _flat = new ArrayList<Object>();
    final StringBuilder _sql = StringUtil.newStringBuilder();
    int _from = 0;
    int _argIndex = 0;
    for (int i = 0; i < sql.length(); i++) {
      if (sql.charAt(i) != '?') {
        continue;
      }
      final Object _arg = args[_argIndex++];
      if (i + 1 < sql.length() && sql.charAt(i + 1) == '*') {
        final Collection<?> _items = (Collection<?>) _arg;
        // Copies the text up to this '?' and replaces "?*" with one placeholder per element; an
        // empty collection adds no placeholders and no arguments.
        _sql.append(sql, _from, i);
        StringUtil.appendPlaceholders(_sql, _items.size());
        _flat.addAll(_items);
        // Skips both the '?' and the '*'; a plain '?' is left in the source text and copied later
        // with the rest.
        _from = i + 2;
      } else {
        _flat.add(_arg);
      }
    }
    // Appends everything after the last expanded list, plain placeholders included.
    _sql.append(sql.substring(_from));
    // The pooled statement is sized to the flattened argument count, and SQLite positions start at
    // 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql.toString(), _flat.size());
    for (int i = 0; i < _flat.size(); i++) {
      __bind(_statement, i + 1, _flat.get(i));
    }
    return _statement;
  }

  // Returns the number of rows changed, as reported by executeUpdateDelete.
  private int __execute(final String sql, final Object... args) {
    __db.assertNotSuspendingTransaction();
    final RoomSQLiteQuery _query = __query(sql, args);
    final SupportSQLiteStatement _stmt = __db.compileStatement(_query.getSql());
    // bindTo copies the arguments into the compiled statement, which is why the pooled query can
    // be released before the statement runs.
    _query.bindTo(_stmt);
    _query.release();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // release is true for one-shot reads; observed statements pass false because the same
  // RoomSQLiteQuery is run again on every table change.
  private List<MailEntity> __list(final RoomSQLiteQuery _statement, final boolean release) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MailEntity> _result = new ArrayList<MailEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailEntity(_cursor));
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, and both happen even if
      // mapping a row throws.
      _cursor.close();
      if (release) {
        _statement.release();
      }
    }
  }

  private List<MailEntity> __list(final String sql, final Object... args) {
    __db.assertNotSuspendingTransaction();
    return __list(__query(sql, args), true);
  }

  // Maps every matching row and keeps the first; queries without LIMIT 1 therefore return
  // whichever row SQLite yields first.
  private MailEntity __single(final String sql, final Object... args) {
    final List<MailEntity> _result = __list(sql, args);
    return _result.isEmpty() ? null : _result.get(0);
  }

  // The first column of every row, as Long or String, read while the statement stays open.
  private <T> List<T> __column(final RoomSQLiteQuery _statement, final boolean release, final boolean asString) {
    // A NULL cell becomes a null element, for example the single row that MIN(date) returns when
    // no mail matches.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<T> _result = new ArrayList<T>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(_cursor.isNull(0) ? null : (T) (asString ? _cursor.getString(0) : (Object) _cursor.getLong(0)));
      }
      return _result;
    } finally {
      _cursor.close();
      if (release) {
        _statement.release();
      }
    }
  }

  // Returns null only when the query yields no rows or a NULL first cell; COUNT always yields one
  // non-null row, while MIN over no matches yields NULL.
  private Long __long(final String sql, final Object... args) {
    __db.assertNotSuspendingTransaction();
    final List<Long> _result = __column(__query(sql, args), true, false);
    return _result.isEmpty() ? null : _result.get(0);
  }

  // Flowables and Flows keep their statement for every re-run and release it when collected.
  private <T> Callable<T> __observe(final RoomSQLiteQuery _statement, final Mapper<T> mapper) {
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

  // Turns one run of a kept statement into the value a Flow or Flowable emits.
  private interface Mapper<T> {
    T map(RoomSQLiteQuery statement);
  }

  // Emits the full list of mapped rows each time the query runs again.
  private Flow<List<MailEntity>> __listFlow(final RoomSQLiteQuery _statement) {
    return CoroutinesRoom.createFlow(__db, false, __tables, __observe(_statement, new Mapper<List<MailEntity>>() {
      @Override
      public List<MailEntity> map(final RoomSQLiteQuery statement) {
        return __list(statement, false);
      }
    }));
  }

  // Shared by getByIdFlowable and getByIdFlow; each run yields the matching mail or null when the
  // row is gone.
  private Callable<MailEntity> __byId(final long id) {
    return __observe(__query("SELECT * FROM mail WHERE _id = ?", id), new Mapper<MailEntity>() {
      @Override
      public MailEntity map(final RoomSQLiteQuery statement) {
        final List<MailEntity> _result = __list(statement, false);
        return _result.isEmpty() ? null : _result.get(0);
      }
    });
  }

  // Runs as a suspending call in a write transaction and yields the row id returned by the IGNORE
  // adapter.
  @Override
  public Object insert(final MailEntity entity, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final long _result = __insertionAdapterOfMailEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Writes the whole batch with the REPLACE adapter in one transaction, so a failure part way
  // rolls back every row of the batch.
  @Override
  public void insertList(final List<? extends MailEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMailEntity_1.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple adds up the rows each delete affects, so an entity whose id matches no row adds
  // 0 to the total.
  @Override
  public int deleteList(final List<? extends MailEntity> list) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfMailEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending form of updateNonSuspend; yields the number of rows the updates changed.
  @Override
  public Object update(final MailEntity[] obj, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfMailEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns the same total as update(), boxed, for callers outside coroutines.
  @Override
  public Integer updateNonSuspend(final MailEntity... obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfMailEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Same update as updateNonSuspend, but the count of changed rows is discarded.
  @Override
  public void updateList(final List<? extends MailEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMailEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the base class's implementation inside a transaction, so all the deletes it issues commit
  // or roll back together.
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

  @Override
  public Cursor getMailCursor(final SupportSQLiteQuery sqLiteQuery) {
    // No transaction and no close here: the caller owns the returned cursor and must close it.
    return __db.query(sqLiteQuery);
  }

  @Override
  public List<Long> getMailIdsByAccountUuid(final String accountUuid) {
    __db.assertNotSuspendingTransaction();
    return __column(__query("SELECT _id FROM mail WHERE account_uid = ?", accountUuid), true, false);
  }

  @Override
  public int deleteMailsByAccountUuid(final String accountUuid) {
    return __execute("DELETE FROM mail WHERE account_uid = ?", accountUuid);
  }

  @Override
  public List<MailEntity> getMailsByRemoteUids(final long accountId, final List<String> remoteMailUids) {
    return __list("SELECT * FROM mail WHERE account_id = ? AND remote_mail_uid IN (?*)", accountId, remoteMailUids);
  }

  @Override
  public MailEntity getMail(final String accountUid, final String remoteMailUid) {
    return __single("SELECT * FROM mail WHERE account_uid = ? AND remote_mail_uid = ? LIMIT 1", accountUid, remoteMailUid);
  }

  @Override
  public MailEntity getMail(final long folderId, final String remoteMailUid) {
    return __single("SELECT * FROM mail WHERE folderId = ? AND remote_mail_uid = ? LIMIT 1", folderId, remoteMailUid);
  }

  @Override
  public MailEntity getMail(final long mailId) {
    return __single("SELECT * FROM mail WHERE _id = ?", mailId);
  }

  @Override
  public MailEntity getByUid(final String uid, final String accountUid) {
    return __single("SELECT * FROM mail WHERE account_uid=? AND remote_mail_uid=?", accountUid, uid);
  }

  @Override
  public void deleteByUids(final Collection<String> remoteMailUids) {
    __execute("DELETE FROM mail WHERE remote_mail_uid in (?*)", remoteMailUids);
  }

  @Override
  public void deleteByIds(final Collection<Long> mailIds) {
    __execute("DELETE FROM mail WHERE _id in (?*)", mailIds);
  }

  @Override
  public List<MailEntity> getShoppingMailsInTimeInterval(final long accountId, final long oldestDate, final long newestDate) {
    return __list("SELECT * FROM mail WHERE account_id = ? AND isShopping = 1 AND date BETWEEN ? AND ? ORDER BY date",
        accountId, oldestDate, newestDate);
  }

  @Override
  public void deleteAllMailsInFolder(final long folderId) {
    __execute("DELETE FROM mail WHERE folderId = ?", folderId);
  }

  @Override
  public Flow<List<MailEntity>> getMailsFlow() {
    return __listFlow(__query("SELECT * FROM mail"));
  }

  @Override
  public Flowable<MailEntity> getByIdFlowable(final long id) {
    return RxRoom.createFlowable(__db, false, __tables, __byId(id));
  }

  @Override
  public Object getById(final long id, final Continuation<? super MailEntity> continuation) {
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<MailEntity>() {
      @Override
      public MailEntity call() throws Exception {
        final List<MailEntity> _result = __list(__query("SELECT * FROM mail WHERE _id = ?", id), true);
        return _result.isEmpty() ? null : _result.get(0);
      }
    }, continuation);
  }

  @Override
  public Flow<MailEntity> getByIdFlow(final long id) {
    return CoroutinesRoom.createFlow(__db, false, __tables, __byId(id));
  }

  @Override
  public void updateMailSyncedState(final long mailId, final boolean isSynced, final boolean isVisible) {
    __execute("UPDATE mail SET isSynced = ?, isVisible = ? WHERE _id = ?", isSynced, isVisible, mailId);
  }

  @Override
  public void updateMailStarredState(final String accountUuid, final Collection<String> remoteMailUids, final boolean isStarred) {
    __execute("UPDATE mail SET isStarred = ? WHERE account_uid = ? AND remote_mail_uid in (?*)", isStarred, accountUuid, remoteMailUids);
  }

  @Override
  public void moveMails(final String accountUuid, final Collection<String> remoteMailUids, final long folderId) {
    __execute("UPDATE mail SET folderId = ? WHERE account_uid = ? AND remote_mail_uid in (?*)", folderId, accountUuid, remoteMailUids);
  }

  @Override
  public void updateMailsHiddenState(final Long[] mailIds, final int isHidden) {
    __execute("UPDATE mail SET isHidden = ? WHERE _id in (?*)", isHidden, Arrays.asList(mailIds));
  }

  @Override
  public List<MailEntity> getMails(final long folderId) {
    return __list("SELECT * FROM mail WHERE folderId = ?  ORDER BY date DESC", folderId);
  }

  @Override
  public Flow<List<MailEntity>> getMailsByAccountIdFlow(final long accountId) {
    return __listFlow(__query("SELECT * FROM mail WHERE mail.account_id = ?", accountId));
  }

  @Override
  public Flow<List<MailEntity>> getMailsByFolderIdFlow(final long folderId) {
    return __listFlow(__query("SELECT * FROM mail WHERE mail.folderId = ?", folderId));
  }

  @Override
  public List<String> getSpecificDistinctRemoteMailUids(final long folderId, final List<String> mailUris) {
    __db.assertNotSuspendingTransaction();
    // asString is true, so the column is read with getString instead of getLong.
    return __column(__query("SELECT DISTINCT remote_mail_uid FROM mail WHERE folderId = ? AND remote_mail_uid IN (?*)", folderId, mailUris), true, true);
  }

  @Override
  public void deleteAllInboxAds() {
    __execute("DELETE FROM mail WHERE mailType = 3");
  }

  @Override
  public List<MailEntity> getInboxAdsByFolderId(final long accountId, final long folderId) {
    return __list("Select * FROM mail WHERE account_id =? AND folderId = ? AND mailType = 3 ORDER BY date  ", accountId, folderId);
  }

  @Override
  public Flow<List<Long>> getShoppingMailUpdates(final String accountUid) {
    final RoomSQLiteQuery _statement = __query("SELECT _id FROM mail WHERE account_uid = ? AND isShopping = 1", accountUid);
    return CoroutinesRoom.createFlow(__db, false, __tables, __observe(_statement, new Mapper<List<Long>>() {
      @Override
      public List<Long> map(final RoomSQLiteQuery statement) {
        return __column(statement, false, false);
      }
    }));
  }

  @Override
  public List<MailEntity> getSyncedMails(final String accountUuid, final long folderId) {
    return __list("SELECT * FROM mail WHERE account_uid = ? AND folderId = ? AND isSynced = 1", accountUuid, folderId);
  }

  @Override
  public int getSyncedMailsCount(final String accountUuid, final long folderId) {
    return __long("SELECT COUNT(_id) FROM mail WHERE account_uid = ? AND folderId = ? AND ((isSynced = 1 AND hasDisplayParts = 1) OR (isSynced = 0 AND hasDisplayParts = 0))",
        accountUuid, folderId).intValue();
  }

  @Override
  public int getNumberOfSyncedMails(final String accountUuid, final long folderId) {
    return __long("SELECT COUNT(_id) from mail WHERE account_uid = ? AND folderId = ? AND isSynced = 1", accountUuid, folderId).intValue();
  }

  @Override
  public List<MailEntity> getRedundantMails(final String accountUuid, final long folderId, final int offset) {
    return __list("SELECT * FROM mail WHERE account_uid = ? AND folderId = ? AND isSynced = 1 ORDER BY date DESC LIMIT -1 OFFSET ?",
        accountUuid, folderId, offset);
  }

  @Override
  public Long getSyncPointDateMillis(final String accountUuid, final long folderId) {
    return __long("SELECT MIN(date) FROM mail WHERE account_uid = ? AND folderId = ? AND isSynced = 1 AND isHidden = 0", accountUuid, folderId);
  }

  @Override
  public Long getSyncPointDateMillisIncludingHiddenMails(final String accountUid, final long folderId) {
    return __long("SELECT MIN(date) FROM mail WHERE account_uid = ? AND folderId = ? AND isSynced = 1", accountUid, folderId);
  }

  @Override
  public List<MailEntity> getList(final SupportSQLiteQuery sqLiteQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sqLiteQuery, false, null);
    try {
      final List<MailEntity> _result = new ArrayList<MailEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Empty because every column is converted inline by the binder and the cursor reader.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // A column missing from the cursor gives the field's empty value: 0, null, false or "".
  private MailEntity __entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailEntity(
      final Cursor cursor) {
    // Columns are found by name rather than by position, so any projection can be mapped; a flag
    // is true for any non-zero value, so a stored 2 reads as true.
    return new MailEntity(
        __getLong(cursor, "_id"),
        __getString(cursor, "remote_mail_uid"),
        __getLong(cursor, "folderId"),
        __getString(cursor, "account_uid"),
        __getLong(cursor, "account_id"),
        __getNullableString(cursor, "subject"),
        __getString(cursor, "sender"),
        __getNullableString(cursor, "email_from"),
        __getNullableString(cursor, "replyTo"),
        __getNullableString(cursor, "email_to"),
        __getNullableString(cursor, "cc"),
        __getNullableString(cursor, "bcc"),
        __getNullableLong(cursor, "date"),
        __getLong(cursor, "internalDate"),
        __getNullableInt(cursor, "priority"),
        __getLong(cursor, "dispositionNotificationExpected") != 0,
        __getNullableString(cursor, "body"),
        __getNullableString(cursor, "preview"),
        __getNullableString(cursor, "textbody"),
        __getLong(cursor, "hasAttachments") != 0,
        __getLong(cursor, "hasNonInlineAttachments") != 0,
        __getLong(cursor, "isUnread") != 0,
        __getLong(cursor, "isForwarded") != 0,
        __getLong(cursor, "isAnswered") != 0,
        __getLong(cursor, "isStarred") != 0,
        (int) __getLong(cursor, "syncStatus"),
        __getLong(cursor, "isSynced") != 0,
        __getLong(cursor, "isVisible") != 0,
        (int) __getLong(cursor, "isHidden"),
        __getNullableString(cursor, "sealUri"),
        __getNullableString(cursor, "trustedLogo"),
        __getLong(cursor, "trusted") != 0,
        __getNullableString(cursor, "trustedLogoId"),
        __getNullableString(cursor, "trustedCheckId"),
        __getLong(cursor, "shouldShowPictures") != 0,
        (int) __getLong(cursor, "bodyDownloaded"),
        __getNullableInt(cursor, "preview_downloaded"),
        __getNullableString(cursor, "mailBodyURI"),
        __getNullableString(cursor, "pgpType"),
        __getLong(cursor, "hasImages") != 0,
        __getLong(cursor, "hasHtmlDisplayPart") != 0,
        __getLong(cursor, "hasDisplayParts") != 0,
        __getString(cursor, "mailType"),
        __getLong(cursor, "isShopping") != 0,
        __getLong(cursor, "isNewsletter") != 0,
        __getLong(cursor, "isSocialMedia") != 0,
        __getLong(cursor, "isDating") != 0,
        __getLong(cursor, "isOneClickNewsletterUnsubscription") != 0,
        __getNullableString(cursor, "newsletterUnsubscribeUri"),
        __getLong(cursor, "isImportant") != 0);
  }

  private static long __getLong(final Cursor cursor, final String column) {
    // getColumnIndex returns -1 when the cursor lacks the column, which is mapped to 0.
    final int _index = cursor.getColumnIndex(column);
    return _index == -1 ? 0 : cursor.getLong(_index);
  }

  private static Long __getNullableLong(final Cursor cursor, final String column) {
    // Unlike __getLong, keeps a NULL cell as null instead of turning it into a number.
    final int _index = cursor.getColumnIndex(column);
    return _index == -1 || cursor.isNull(_index) ? null : cursor.getLong(_index);
  }

  private static Integer __getNullableInt(final Cursor cursor, final String column) {
    // intValue keeps the low 32 bits, so a stored value beyond the int range would wrap.
    final Long _value = __getNullableLong(cursor, column);
    return _value == null ? null : _value.intValue();
  }

  private static String __getString(final Cursor cursor, final String column) {
    // Both a missing column and a NULL cell become "", so callers of this getter never see null.
    final String _value = __getNullableString(cursor, column);
    return _value == null ? "" : _value;
  }

  private static String __getNullableString(final Cursor cursor, final String column) {
    // Returns null both for a missing column and for a NULL cell; the two cases are not told
    // apart.
    final int _index = cursor.getColumnIndex(column);
    return _index == -1 || cursor.isNull(_index) ? null : cursor.getString(_index);
  }
}
