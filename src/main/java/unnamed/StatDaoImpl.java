/*
 * Stores and reads Stat rows through a Room database. A single insertion adapter binds a Stat's
 * seven fields to positional parameters, two reusable shared statements serve the parameterless
 * bulk deletes, and the other methods build or fetch their SQL on each call. Every write runs
 * after assertNotSuspendingTransaction inside its own begin/setTransactionSuccessful/end bracket,
 * so an exception before setTransactionSuccessful rolls that write back. Reads go through
 * DBUtil.query and map each cursor row to a new Stat, closing the cursor and releasing the pooled
 * RoomSQLiteQuery in finally. The earlier methods get their SQL text and column names from
 * StringDecoder.decrypt, while the later update and pending-query methods use StatDao constants or
 * literals.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StatDaoImpl implements StatDao {
  // Database that every statement here is compiled against and whose transactions bracket each
  // write; the adapter and shared statements built in the constructor hold the same instance.
  private final RoomDatabase __db;

  // Reused by insert and insertAll; Room compiles createQuery's SQL once and calls bind for each
  // entity before executing it.
  private final EntityInsertionAdapter<Stat> __insertionAdapterOfStat;

  // Reusable compiled statement handed out by acquire() and returned by release(); deleteAll
  // releases it in finally so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Separate reusable statement for clearAll, handled with the same acquire/release pairing as the
  // deleteAll statement.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public StatDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStat = new EntityInsertionAdapter<Stat>(__db) {
      @Override
      public String createQuery() {
        // The SQL returned here must expose seven positional parameters, because bindStat fills
        // indexes 1 through 7.
        long start = System.currentTimeMillis();
        String str = StringDecoder.decrypt(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        // Prints the elapsed milliseconds followed by a decoded suffix only when elapsed exceeds
        // the fixed threshold; the same check appears in the other methods that record a start
        // time.
        if (elapsed > 1716177178131L) {
          System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Stat value) {
        long start = System.currentTimeMillis();
        // Delegates all binding to bindStat so the parameter layout is defined in one place.
        bindStat(stmt, value);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178131L) {
          System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
      }

      public void bindStat(SupportSQLiteStatement stmt, Stat value) {
        long start = System.currentTimeMillis();
        // Parameter order is fixed: 1 id, 2 sessionId, 3 eventName, 4 content, 5 statCacheTime, 6
        // uploadEnable, 7 uploadSuccess; changing it requires matching changes to the insert SQL's
        // placeholders.
        stmt.bindLong(1, value.id);
        // Null string fields are bound as SQL NULL through bindNull instead of being passed to
        // bindString, and the same pattern is used for eventName and content.
        if (value.sessionId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.sessionId);
        }
        if (value.eventName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.eventName);
        }
        if (value.content == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.content);
        }
        stmt.bindLong(5, value.statCacheTime);
        final int _tmp;
        // Booleans are stored as 1 or 0 integers; getAll and queryPending turn any nonzero value
        // back into true.
        _tmp = value.uploadEnable ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.uploadSuccess ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178131L) {
          System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        long start = System.currentTimeMillis();
        // The first decode result is discarded, and only the second string becomes this
        // statement's SQL.
        StringDecoder.decrypt(new byte[]{}, new byte[]{});
        String str = StringDecoder.decrypt(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178131L) {
          System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        long start = System.currentTimeMillis();
        StringDecoder.decrypt(new byte[]{}, new byte[]{});
        String str = StringDecoder.decrypt(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178131L) {
          System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
      }
    };
  }

  @Override
  public void insert(Stat stat) {
    long start = System.currentTimeMillis();
    // Room requires this check before blocking database work so that the call doesn't run inside a
    // coroutine-suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Room's insert on the shared adapter acquires the compiled statement, binds the entity and
      // executes it inside the transaction opened above.
      __insertionAdapterOfStat.insert(stat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716177178132L) {
        System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public void insertAll(List<Stat> stats) {
    long start = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so either every row is committed or none
      // is; an empty list commits nothing.
      __insertionAdapterOfStat.insert(stats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716177178132L) {
        System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public void deleteByKeys(List<String> keys) {
    long start = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    // The SQL is built per call because the number of placeholders follows the list size: a
    // decoded prefix, then n comma-separated "?" marks, then a decoded suffix; for example, three
    // keys give "?,?,?".
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
    final int _inputSize = keys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
    final String _sql = _stringBuilder.toString();
    // Compiled fresh each time rather than shared, since the placeholder count differs between
    // calls.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // SQLite parameters are 1-based, so keys [a, null, c] bind 'a' at 1, NULL at 2 and 'c' at 3.
    int _argIndex = 1;
    for (String _item : keys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The statement is compiled and bound before the transaction begins; only the execution is
    // transactional.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716177178132L) {
        System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public void deleteByIds(List<String> ids) {
    long start = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same construction as deleteByKeys but with its own decoded prefix and suffix; an empty ids
    // list appends no placeholders and binds nothing.
    _stringBuilder.append(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Null ids are bound as SQL NULL, and each other id is bound by its position starting at 1.
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716177178132L) {
        System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public void deleteAll() {
    long start = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released only after
    // endTransaction, so it is never returned while it is still executing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716177178132L) {
        System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public List<Stat> getAll() {
    long start = System.currentTimeMillis();
    StringDecoder.decrypt(new byte[]{}, new byte[]{});
    // A pooled query object with zero bind arguments; it goes back to the pool through release()
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decrypt(new byte[]{}, new byte[]{}), 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once before the loop; getColumnIndexOrThrow throws if the
      // result set lacks any of the seven named columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfStatCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfUploadEnable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
      // The list is presized to the cursor's row count, so an empty table yields an empty list
      // rather than null.
      final List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Stat _item;
        _item = new Stat();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // A NULL column becomes a null field instead of a string read, and eventName and content
        // follow the same rule.
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _item.sessionId = null;
        } else {
          _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        if (_cursor.isNull(_cursorIndexOfEventName)) {
          _item.eventName = null;
        } else {
          _item.eventName = _cursor.getString(_cursorIndexOfEventName);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        _item.statCacheTime = _cursor.getLong(_cursorIndexOfStatCacheTime);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUploadEnable);
        // Any nonzero stored value reads as true, for example 1 becomes true and 0 becomes false.
        _item.uploadEnable = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUploadSuccess);
        _item.uploadSuccess = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716177178132L) {
        System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public int count() {
    long start = System.currentTimeMillis();
    StringDecoder.decrypt(new byte[]{}, new byte[]{});
    final String _sql = StringDecoder.decrypt(new byte[]{}, new byte[]{});
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The result is the first column of the first row, and it falls back to 0 when the query
      // returns no row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716177178132L) {
        System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public void clearAll() {
    long start = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    // Mirrors deleteAll but executes the clearAll shared statement, with the same acquire,
    // transaction and release order.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716177178132L) {
        System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
      }
    }
  }

  // The queries the Room-generated implementation also serves (same SQL as in StatDao).

  private void executeUpdate(String sql, Object... args) {
    // Binds args by position from 1: null becomes NULL, a Long is bound as an integer, and
    // anything else is bound by its toString(). For example, (5L, "x") binds 5 at 1 and 'x' at 2.
    // A new statement is compiled on each call and executed in its own transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
    for (int i = 0; i < args.length; i++) {
      if (args[i] == null) {
        _stmt.bindNull(i + 1);
      } else if (args[i] instanceof Long) {
        _stmt.bindLong(i + 1, (Long) args[i]);
      } else {
        _stmt.bindString(i + 1, args[i].toString());
      }
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void resetUploading() {
    // No arguments are passed, so SQL_RESET_UPLOADING must contain no parameters.
    executeUpdate(StatDao.SQL_RESET_UPLOADING);
  }

  @Override
  public void markUploading(List<String> sessionIds) {
    StringBuilder _sql = StringUtil.newStringBuilder();
    // Sets uploadEnable to 1 for every row whose sessionId is in the list; two ids, for example,
    // give "IN (?,?)".
    _sql.append("UPDATE stat SET uploadEnable = 1 WHERE sessionId IN (");
    StringUtil.appendPlaceholders(_sql, sessionIds.size());
    _sql.append(")");
    // toArray yields String or null elements, so executeUpdate binds each one as text or NULL in
    // list order.
    executeUpdate(_sql.toString(), sessionIds.toArray());
  }

  @Override
  public void deleteExpiredBefore(long before) {
    // The named :before marker is rewritten to a positional "?" so executeUpdate can bind it, and
    // the autoboxed Long binds as an integer.
    executeUpdate(StatDao.SQL_DELETE_EXPIRED.replace(":before", "?"), before);
  }

  @Override
  public List<Stat> queryPending() {
    // The pending-row SQL comes from StatDao.SQL_QUERY_PENDING and takes no bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StatDao.SQL_QUERY_PENDING, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Stat _item = new Stat();
        // Column indexes are looked up by literal name on every row, unlike getAll, which resolves
        // them once before its loop.
        _item.id = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id"));
        _item.sessionId = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId"));
        _item.eventName = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "eventName"));
        _item.content = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "content"));
        _item.statCacheTime = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "statCacheTime"));
        _item.uploadEnable = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "uploadEnable")) != 0;
        _item.uploadSuccess = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "uploadSuccess")) != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getEmptyClassList() {
    long start = System.currentTimeMillis();
    // Returns the shared immutable empty list from Collections, so callers cannot add to the
    // result.
    List<Class<?>> list = Collections.emptyList();
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716177178132L) {
      System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
    }
    return list;
  }
}
