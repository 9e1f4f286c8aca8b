/*
 * Room DAO over the Pictures table: writes run through CoroutinesRoom.execute inside a
 * transaction, and reads either run once on a coroutine or become LiveData that refreshes on
 * changes. Every read takes the same path: a statement builder binds the arguments, then query or
 * liveQuery runs it, readPictures maps the rows and firstOrList picks one row or keeps the list.
 * The insert and update adapters share bindPicture, so its parameter order must follow the column
 * list of both statements. Each RoomSQLiteQuery from acquire comes from a pool and goes back
 * through release: query releases it after its single run, while liveQuery releases it only when
 * its callable is finalized, because every refresh reuses it.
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
 * Persists Picture rows keyed by the generated id. Single-row queries give the first match, or
 * null when nothing matches; list queries give an empty list.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PictureDao_Impl implements PictureDao {
  // The one database that every adapter and query uses, for its connection, its transactions and
  // its invalidation tracker.
  private final RoomDatabase __db;

  // Deletes by primary key, so only the id of the passed picture decides which row goes.
  private final EntityDeletionOrUpdateAdapter<Picture> __deletionAdapterOfPicture;

  // Tries the INSERT first and, on a primary-key conflict, runs the UPDATE on the same row
  // instead.
  private final EntityUpsertionAdapter<Picture> __upsertionAdapterOfPicture;

  public PictureDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__deletionAdapterOfPicture = new EntityDeletionOrUpdateAdapter<Picture>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `Pictures` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Picture entity) {
        // The id is the only parameter; a picture whose id matches no row deletes nothing.
        statement.bindLong(1, entity.getId());
      }
    };
    // An id of 0 is bound as NULL through nullif, so a new picture gets its key from the database.
    this.__upsertionAdapterOfPicture = new EntityUpsertionAdapter<Picture>(new EntityInsertionAdapter<Picture>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `Pictures` (`name`,`data`,`typeId`,`vehicleId`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Picture entity) {
        bindPicture(statement, entity);
      }
    }, new EntityDeletionOrUpdateAdapter<Picture>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Writes every column, including id, from the entity; because the WHERE clause uses the
        // same id, the key itself never changes.
        return "UPDATE `Pictures` SET `name` = ?,`data` = ?,`typeId` = ?,`vehicleId` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Picture entity) {
        bindPicture(statement, entity);
        // Parameter 6 is the WHERE id, bound after bindPicture has filled parameters 1 to 5.
        statement.bindLong(6, entity.getId());
      }
    });
  }

  // Parameters 1 to 5 follow the column list of both the INSERT and the UPDATE.
  private static void bindPicture(@NonNull final SupportSQLiteStatement statement,
      @NonNull final Picture entity) {
    statement.bindString(1, entity.getName());
    statement.bindString(2, entity.getData());
    statement.bindLong(3, entity.getTypeId());
    statement.bindLong(4, entity.getVehicleId());
    statement.bindLong(5, entity.getId());
  }

  // Reads every row of the cursor; the caller closes it.
  @NonNull
  private static List<Picture> readPictures(@NonNull final Cursor _cursor) {
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
    final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
    final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    // getCount sets the list's starting size; moveToNext starts before the first row, so an empty
    // cursor gives an empty list.
    final List<Picture> _result = new ArrayList<Picture>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      // The constructor takes name, data, typeId, vehicleId and id, in the order of the table's
      // columns.
      _result.add(new Picture(_cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfData),
          _cursor.getInt(_cursorIndexOfTypeId), _cursor.getInt(_cursorIndexOfVehicleId),
          _cursor.getInt(_cursorIndexOfId)));
    }
    return _result;
  }

  @Nullable
  private static Object firstOrList(@NonNull final List<Picture> rows, final boolean first) {
    // With first set, rows [a, b] give a and an empty list gives null; without it, the list is
    // returned as it is, even when empty.
    return first ? (rows.isEmpty() ? null : rows.get(0)) : rows;
  }

  private static RoomSQLiteQuery byVehicle(final String _sql, final int vehicleId) {
    // The second argument of acquire is the number of bound arguments, here the single vehicleId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, vehicleId);
    return _statement;
  }

  private static RoomSQLiteQuery byVehicleAndType(final int vehicleId, final int typeId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Pictures WHERE vehicleId = ? and typeId = ?", 2);
    _statement.bindLong(1, vehicleId);
    _statement.bindLong(2, typeId);
    return _statement;
  }

  // typeId IN (:typeIds) expands to one placeholder per item.
  private static RoomSQLiteQuery byVehicleAndTypes(final int vehicleId, final List<Integer> typeIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Pictures WHERE vehicleId = ? and typeId IN (");
    // For typeIds [3, 5] this builds "IN (?,?)", with vehicleId at 1, 3 at 2 and 5 at 3; the loop
    // below binds them.
    StringUtil.appendPlaceholders(_stringBuilder, typeIds.size());
    _stringBuilder.append(")");
    // One argument for vehicleId plus one per type id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), 1 + typeIds.size());
    _statement.bindLong(1, vehicleId);
    int _argIndex = 2;
    for (Integer _item : typeIds) {
      // A null entry is bound as NULL, and typeId = NULL is never true, so that entry alone
      // matches no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    return _statement;
  }

  private Object query(final RoomSQLiteQuery _statement, final boolean first,
      final Continuation<?> $completion) {
    // CoroutinesRoom.execute cancels this signal when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the read outside a transaction; the result is typed Object because it is either
    // one Picture or a List, as the caller's Continuation expects.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Object>() {
      @Override
      @Nullable
      public Object call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return firstOrList(readPictures(_cursor), first);
        } finally {
          _cursor.close();
          // The statement runs only once here, so it is released right after reading, even when
          // reading throws.
          _statement.release();
        }
      }
    }, (Continuation<? super Object>) $completion);
  }

  // The tracker re-runs the query after each committed write to Pictures while it is observed.
  private <T> LiveData<T> liveQuery(final RoomSQLiteQuery _statement, final boolean first) {
    // Observes only the Pictures table; false runs each refresh outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Pictures"}, false, new Callable<T>() {
      @Override
      @Nullable
      public T call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The unchecked cast holds because callers pass first=true with LiveData<Picture> and
          // first=false with LiveData<List<Picture>>.
          return (T) firstOrList(readPictures(_cursor), first);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Every refresh reuses the statement, so it goes back to the pool only when the callable
        // itself is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public Object upsertImage(final Picture picture, final Continuation<? super Unit> $completion) {
    // true makes CoroutinesRoom run the work on the database's transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Begin, mark successful, then end: if the upsert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls the change back.
        __db.beginTransaction();
        try {
          __upsertionAdapterOfPicture.upsert(picture);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteImage(final Picture picture, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the count of deleted rows, which is dropped here, so deleting an
          // unknown id is not an error.
          __deletionAdapterOfPicture.handle(picture);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteImagesByVehicleIds(final List<Integer> vehicleIds,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // For vehicleIds [7, 9] this builds "DELETE FROM Pictures WHERE vehicleId IN (?,?)" and
        // binds 7 at 1 and 9 at 2.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM Pictures WHERE vehicleId IN (");
        StringUtil.appendPlaceholders(_stringBuilder, vehicleIds.size());
        _stringBuilder.append(")");
        // The statement is compiled and bound before the transaction starts; only its execution
        // runs inside it.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (Integer _item : vehicleIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          // The count of deleted rows is returned and dropped here, so vehicle ids with no
          // pictures delete nothing.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<Picture>> getAllPictures() {
    // Takes no arguments; the LiveData holds every row and refreshes after each write to Pictures.
    return liveQuery(RoomSQLiteQuery.acquire("Select * from Pictures", 0), false);
  }

  @Override
  public LiveData<List<Picture>> getAllPicturesByTypeId(final int vehicleId, final int typeId) {
    // Same SQL and list result as getAdditionalPhotosLiveDataByVehicleId and
    // getDamagePhotosLiveDataByVehicleId.
    return liveQuery(byVehicleAndType(vehicleId, typeId), false);
  }

  @Override
  public Object getPictureById(final int id, final Continuation<? super Picture> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from Pictures where id = ?", 1);
    _statement.bindLong(1, id);
    // first=true gives the row or null; since id is the primary key, at most one row can match.
    return query(_statement, true, $completion);
  }

  @Override
  public LiveData<Picture> getDamageMarkLiveDataByVehicleId(final int vehicleId, final int typeId) {
    // first=true: the LiveData holds the first matching row, or null; without ORDER BY, SQLite
    // sets no order among several matches.
    return liveQuery(byVehicleAndType(vehicleId, typeId), true);
  }

  @Override
  public LiveData<List<Picture>> getOverlayPhotosLiveDataByVehicleId(final int vehicleId,
      final List<Integer> typeIds) {
    return liveQuery(byVehicleAndTypes(vehicleId, typeIds), false);
  }

  @Override
  public Object getOverlayPhotosByVehicleId(final int vehicleId, final List<Integer> typeIds,
      final Continuation<? super List<Picture>> $completion) {
    // The one-shot form of getOverlayPhotosLiveDataByVehicleId, built by the same
    // byVehicleAndTypes.
    return query(byVehicleAndTypes(vehicleId, typeIds), false, $completion);
  }

  @Override
  public LiveData<List<Picture>> getAdditionalPhotosLiveDataByVehicleId(final int vehicleId,
      final int typeId) {
    return liveQuery(byVehicleAndType(vehicleId, typeId), false);
  }

  @Override
  public Object getDamageMarkByVehicleId(final int vehicleId, final int typeId,
      final Continuation<? super Picture> $completion) {
    // The one-shot form of getDamageMarkLiveDataByVehicleId: the first row for the vehicle and
    // type, or null.
    return query(byVehicleAndType(vehicleId, typeId), true, $completion);
  }

  @Override
  public LiveData<List<Picture>> getDamagePhotosLiveDataByVehicleId(final int vehicleId,
      final int typeId) {
    return liveQuery(byVehicleAndType(vehicleId, typeId), false);
  }

  @Override
  public Object getAllPicturesByVehicleId(final int vehicleId,
      final Continuation<? super List<Picture>> $completion) {
    // Every picture of the vehicle, whatever its type.
    return query(byVehicle("SELECT * FROM Pictures WHERE vehicleId = ?", vehicleId), false, $completion);
  }

  @Override
  public Object getAllUploadedPicturesByVehicleID(final int vehicleId,
      final Continuation<? super List<Picture>> $completion) {
    // Same as getAllPicturesByVehicleId, keeping only rows whose id is greater than 0.
    return query(byVehicle("SELECT * FROM Pictures WHERE vehicleId = ? AND id > 0", vehicleId), false, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // This DAO needs no TypeConverter; PlayDispatchDatabase_Impl collects this list for its DAO in
    // getRequiredTypeConverters.
    return Collections.emptyList();
  }
}
