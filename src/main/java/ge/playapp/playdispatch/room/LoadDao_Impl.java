/*
 * Implements LoadDao over Room with two write adapters, one deleting by id and one upserting by
 * pairing an INSERT with an UPDATE by id, plus a shared row mapper, readLoads. Suspend methods run
 * through CoroutinesRoom on Room's executors, getLoadUpdateLiveData re-queries as the table
 * changes, and the rest run blocking. Every read acquires a pooled RoomSQLiteQuery and releases it
 * once its cursor is closed.
 */
package ge.playapp.playdispatch.room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Persists Load rows keyed by the generated id. The non-suspend methods run on the caller's thread
 * and Room refuses them on the main thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LoadDao_Impl implements LoadDao {
  private final RoomDatabase __db;

  private final EntityDeletionOrUpdateAdapter<Load> __deletionAdapterOfLoad;

  private final EntityUpsertionAdapter<Load> __upsertionAdapterOfLoad;

  public LoadDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Deletes by primary key only; the other fields of the Load passed in play no part in which
    // row goes.
    this.__deletionAdapterOfLoad = new EntityDeletionOrUpdateAdapter<Load>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `Loads` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Load entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // An id of 0 is bound as NULL through nullif, so a new load gets its key from the database.
    this.__upsertionAdapterOfLoad = new EntityUpsertionAdapter<Load>(new EntityInsertionAdapter<Load>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // An insert with id 0 binds NULL and never collides, so upserting such a Load always adds
        // a row; to change a stored row, pass the id read back from the table.
        return "INSERT INTO `Loads` (`loadId`,`status`,`userId`,`jsonObject`,`inSync`,`isPicturesUploaded`,`finished`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Load entity) {
        bindLoad(statement, entity);
      }
    }, new EntityDeletionOrUpdateAdapter<Load>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Parameter 9 is the id in the WHERE clause; it equals parameter 8, so the update never
        // moves a row to another key.
        return "UPDATE `Loads` SET `loadId` = ?,`status` = ?,`userId` = ?,`jsonObject` = ?,`inSync` = ?,`isPicturesUploaded` = ?,`finished` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Load entity) {
        bindLoad(statement, entity);
        statement.bindLong(9, entity.getId());
      }
    });
  }

  // Parameters 1 to 8 follow the column list of both the INSERT and the UPDATE.
  private static void bindLoad(@NonNull final SupportSQLiteStatement statement,
      @NonNull final Load entity) {
    // Booleans are stored as 1 or 0, so inSync true binds 1; jsonObject is bound as a non-null
    // string.
    statement.bindLong(1, entity.getLoadId());
    statement.bindLong(2, entity.getStatus());
    statement.bindLong(3, entity.getUserId());
    statement.bindString(4, entity.getJsonObject());
    statement.bindLong(5, entity.getInSync() ? 1 : 0);
    statement.bindLong(6, entity.isPicturesUploaded() ? 1 : 0);
    statement.bindLong(7, entity.getFinished() ? 1 : 0);
    statement.bindLong(8, entity.getId());
  }

  // Reads every row of the cursor; the caller closes it.
  @NonNull
  private static List<Load> readLoads(@NonNull final Cursor _cursor) {
    // Column indexes are looked up once by name, and a missing column throws before any row is
    // read.
    final int _cursorIndexOfLoadId = CursorUtil.getColumnIndexOrThrow(_cursor, "loadId");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
    final int _cursorIndexOfJsonObject = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonObject");
    final int _cursorIndexOfInSync = CursorUtil.getColumnIndexOrThrow(_cursor, "inSync");
    final int _cursorIndexOfIsPicturesUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isPicturesUploaded");
    final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    // Sized from getCount so the list does not grow while rows are added; an empty cursor yields
    // an empty list, never null.
    final List<Load> _result = new ArrayList<Load>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      // Integers are turned back into booleans by testing for nonzero, the reverse of bindLoad.
      _result.add(new Load(_cursor.getInt(_cursorIndexOfLoadId), _cursor.getInt(_cursorIndexOfStatus),
          _cursor.getInt(_cursorIndexOfUserId), _cursor.getString(_cursorIndexOfJsonObject),
          _cursor.getInt(_cursorIndexOfInSync) != 0, _cursor.getInt(_cursorIndexOfIsPicturesUploaded) != 0,
          _cursor.getInt(_cursorIndexOfFinished) != 0, _cursor.getInt(_cursorIndexOfId)));
    }
    return _result;
  }

  @Override
  public Object upsertLoad(final Load load, final Continuation<? super Unit> $completion) {
    // Runs on Room's transaction executor; the explicit transaction makes an insert that fails on
    // the key and the update that follows it commit or roll back together.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfLoad.upsert(load);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteLoad(final Load load, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the DELETE for this one entity; a load whose id matches no row leaves the
          // table unchanged without error.
          __deletionAdapterOfLoad.handle(load);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<Load>> getLoadUpdateLiveData() {
    final String _sql = "SELECT * FROM Loads";
    // Acquired once for the LiveData's lifetime and reused on every re-query; it is released only
    // when the Callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker re-runs the query after each committed write to Loads while the LiveData is
    // observed.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Loads"}, false, new Callable<List<Load>>() {
      @Override
      @Nullable
      public List<Load> call() throws Exception {
        // Runs off the main thread each time the LiveData becomes active or the table changes; the
        // list it returns is what observers receive.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readLoads(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteLoadsByIdAndStatus(final List<Integer> idList, final int status) {
    // Room's check against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // One placeholder per id; an empty list gives NOT IN (), which every row satisfies.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM Loads WHERE status = ? AND loadId NOT IN (");
    // For example, idList [7, 9] and status 2 build NOT IN (?,?) and bind 2, 7 and 9 to parameters
    // 1 to 3. A status-2 row with loadId 5 is then deleted, while those with loadId 7 or 9 stay.
    StringUtil.appendPlaceholders(_stringBuilder, idList.size());
    _stringBuilder.append(")");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    _stmt.bindLong(1, status);
    int _argIndex = 2;
    for (Integer _item : idList) {
      // A null entry binds NULL; NOT IN with a NULL in its list is never true in SQL, so then no
      // row is deleted.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Ending the transaction lets Room's invalidation tracker see the change to Loads, which
    // refreshes getLoadUpdateLiveData.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Load> getLoadByStatusAndUserId(final int status, final int userId) {
    // Matches both status and user, so (2, 15) returns every status-2 load of user 15, or an empty
    // list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Loads WHERE status = ? AND userId = ?", 2);
    _statement.bindLong(1, status);
    _statement.bindLong(2, userId);
    return queryNow(_statement);
  }

  @Override
  public List<Load> getLoadByLoadId(final int loadId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Loads WHERE loadId = ?", 1);
    _statement.bindLong(1, loadId);
    return queryNow(_statement);
  }

  // Shared blocking read: maps all rows, then closes the cursor and returns the statement to the
  // pool even when mapping throws.
  private List<Load> queryNow(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readLoads(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getSuspendLoadByLoadId(final int loadId,
      final Continuation<? super Load> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Loads WHERE loadId = ?", 1);
    _statement.bindLong(1, loadId);
    // Cancelling the calling coroutine signals the running query to stop.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The first matching row, or null when there is none.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Load>() {
      @Override
      @Nullable
      public Load call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Load> _rows = readLoads(_cursor);
          // Rows beyond the first are dropped when several share the loadId.
          return _rows.isEmpty() ? null : _rows.get(0);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // No type converters are needed, since Load holds only ints, booleans and a string.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
