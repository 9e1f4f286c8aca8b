/*
 * Stores LoadFinish records in the LoadFinishes table through Room. It deletes a row by localId,
 * upserts a row, and lists rows for one userId or one loadId, sorted by id. On write, each
 * record's nested Signature and optional Upload are flattened into the columns id, fullName,
 * pickupInfoId, deliveryInfoId and path, and on read they are rebuilt as objects. Every DAO method
 * takes a Continuation and hands its work to CoroutinesRoom.execute on the shared __db. Writes run
 * inside an explicit transaction, while reads are not transactional and carry a cancellation
 * signal. The constructor builds the write adapters once and every later call reuses them.
 */
package ge.playapp.playdispatch.room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ge.playapp.playdispatch.classes.Signature;
import ge.playapp.playdispatch.classes.Upload;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LoadFinishDao_Impl implements LoadFinishDao {
  // The database shared by both adapters and by all four DAO methods; each statement is compiled
  // and run against it.
  private final RoomDatabase __db;

  // Identifies the row to delete by localId alone, so every other field of the passed entity is
  // ignored.
  private final EntityDeletionOrUpdateAdapter<LoadFinish> __deletionAdapterOfLoadFinish;

  // Room's upsertion adapter first tries the insert adapter and, on a unique-constraint conflict,
  // runs the update adapter instead.
  private final EntityUpsertionAdapter<LoadFinish> __upsertionAdapterOfLoadFinish;

  public LoadFinishDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__deletionAdapterOfLoadFinish = new EntityDeletionOrUpdateAdapter<LoadFinish>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LoadFinish entity) {
        // The only binding, matching the single placeholder in the DELETE; a stale copy of an
        // entity still removes whatever row now has its localId.
        statement.bindLong(1, entity.getLocalId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `LoadFinishes` WHERE `localId` = ?";
      }
    };
    this.__upsertionAdapterOfLoadFinish = new EntityUpsertionAdapter<LoadFinish>(new EntityInsertionAdapter<LoadFinish>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LoadFinish entity) {
        // Nullable text columns get an explicit bindNull, because bindString does not accept null.
        if (entity.getBase64Signature() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getBase64Signature());
        }
        statement.bindLong(2, entity.getLoadId());
        statement.bindLong(3, entity.getUserId());
        statement.bindLong(4, entity.getLocalId());
        // The Signature is used without a null check, so every LoadFinish passed to upsert must
        // carry one.
        final Signature _tmpSignature = entity.getSignature();
        if (_tmpSignature.getId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmpSignature.getId());
        }
        if (_tmpSignature.getFullName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmpSignature.getFullName());
        }
        if (_tmpSignature.getPickupInfoId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmpSignature.getPickupInfoId());
        }
        if (_tmpSignature.getDeliveryInfoId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmpSignature.getDeliveryInfoId());
        }
        // A missing Upload and an Upload whose path is null both store NULL in path; on read both
        // come back as a Signature with no Upload.
        final Upload _tmpUpload = _tmpSignature.getUpload();
        if (_tmpUpload != null) {
          if (_tmpUpload.getPath() == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _tmpUpload.getPath());
          }
        } else {
          statement.bindNull(9);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Bind indices 1 to 9 must follow this column order exactly. nullif(?, 0) stores NULL
        // instead of a localId of 0, which lets SQLite assign the next rowid when localId is an
        // integer primary key. Any nonzero localId is stored as given.
        return "INSERT INTO `LoadFinishes` (`Base64Signature`,`loadId`,`userId`,`localId`,`id`,`fullName`,`pickupInfoId`,`deliveryInfoId`,`path`) VALUES (?,?,?,nullif(?, 0),?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<LoadFinish>(__db) {
      // The update half of the upsert binds the same nine values in the same order, then adds a
      // tenth for the WHERE clause.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LoadFinish entity) {
        if (entity.getBase64Signature() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getBase64Signature());
        }
        statement.bindLong(2, entity.getLoadId());
        statement.bindLong(3, entity.getUserId());
        statement.bindLong(4, entity.getLocalId());
        final Signature _tmpSignature = entity.getSignature();
        if (_tmpSignature.getId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmpSignature.getId());
        }
        if (_tmpSignature.getFullName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmpSignature.getFullName());
        }
        if (_tmpSignature.getPickupInfoId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmpSignature.getPickupInfoId());
        }
        if (_tmpSignature.getDeliveryInfoId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmpSignature.getDeliveryInfoId());
        }
        final Upload _tmpUpload = _tmpSignature.getUpload();
        if (_tmpUpload != null) {
          if (_tmpUpload.getPath() == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _tmpUpload.getPath());
          }
        } else {
          statement.bindNull(9);
        }
        // Index 10 fills WHERE localId, so the row with this entity's localId is overwritten and
        // its localId is set to the same value.
        statement.bindLong(10, entity.getLocalId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Every column is rewritten, so a null field in the entity clears the stored value rather
        // than keeping it.
        return "UPDATE `LoadFinishes` SET `Base64Signature` = ?,`loadId` = ?,`userId` = ?,`localId` = ?,`id` = ?,`fullName` = ?,`pickupInfoId` = ?,`deliveryInfoId` = ?,`path` = ? WHERE `localId` = ?";
      }
    });
  }

  @Override
  public Object deleteLoadFinish(final LoadFinish loadFinish,
      final Continuation<? super Unit> $completion) {
    // The true argument tells Room this work writes and needs a transaction; the explicit begin
    // and end below nest inside that.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // endTransaction in the finally block commits only if setTransactionSuccessful was
        // reached; an exception in handle rolls the delete back.
        __db.beginTransaction();
        try {
          // handle returns the number of rows deleted, which is ignored, so deleting an entity
          // whose localId matches no row is a silent no-op.
          __deletionAdapterOfLoadFinish.handle(loadFinish);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsertLoadFinish(final LoadFinish loadFinish,
      final Continuation<? super Unit> $completion) {
    // The same transactional pattern as the delete, so a failed insert-then-update leaves the
    // table unchanged.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The update fallback runs only if the insert hits a unique-constraint conflict, for
          // example an existing localId; other failures propagate to the caller.
          __upsertionAdapterOfLoadFinish.upsert(loadFinish);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getLoadFinishesByUserId(final int userId,
      final Continuation<? super List<LoadFinish>> $completion) {
    // Rows come back in ascending id order; how SQLite places rows with a NULL id is not set by
    // this query.
    final String _sql = "SELECT * FROM LoadFinishes WHERE userId = ? ORDER BY id ASC";
    // The statement is taken from Room's shared pool with one argument slot and must be released,
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // The signal lets cancelling the calling coroutine interrupt a query that is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks a read that runs without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LoadFinish>>() {
      @Override
      @NonNull
      public List<LoadFinish> call() throws Exception {
        // false means the cursor is not copied into memory first, so it must be fully read before
        // it is closed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once per query and reused for every row; a missing
          // column throws instead of reading the wrong one.
          final int _cursorIndexOfBase64Signature = CursorUtil.getColumnIndexOrThrow(_cursor, "Base64Signature");
          final int _cursorIndexOfLoadId = CursorUtil.getColumnIndexOrThrow(_cursor, "loadId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
          final int _cursorIndexOfPickupInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupInfoId");
          final int _cursorIndexOfDeliveryInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryInfoId");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          // Sizing the list to the row count avoids regrowing it; with no rows the list is empty,
          // not null.
          final List<LoadFinish> _result = new ArrayList<LoadFinish>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LoadFinish _item;
            final String _tmpBase64Signature;
            if (_cursor.isNull(_cursorIndexOfBase64Signature)) {
              _tmpBase64Signature = null;
            } else {
              _tmpBase64Signature = _cursor.getString(_cursorIndexOfBase64Signature);
            }
            final int _tmpLoadId;
            _tmpLoadId = _cursor.getInt(_cursorIndexOfLoadId);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final int _tmpLocalId;
            _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
            final Signature _tmpSignature;
            final Integer _tmpId;
            // Nullable columns are checked with isNull first, because getInt cannot represent NULL
            // in an Integer.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpFullName;
            if (_cursor.isNull(_cursorIndexOfFullName)) {
              _tmpFullName = null;
            } else {
              _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            }
            final Integer _tmpPickupInfoId;
            if (_cursor.isNull(_cursorIndexOfPickupInfoId)) {
              _tmpPickupInfoId = null;
            } else {
              _tmpPickupInfoId = _cursor.getInt(_cursorIndexOfPickupInfoId);
            }
            final Integer _tmpDeliveryInfoId;
            if (_cursor.isNull(_cursorIndexOfDeliveryInfoId)) {
              _tmpDeliveryInfoId = null;
            } else {
              _tmpDeliveryInfoId = _cursor.getInt(_cursorIndexOfDeliveryInfoId);
            }
            final Upload _tmpUpload;
            // An Upload object is created only when path holds a value, so a row written with a
            // null path reads back with no Upload.
            if ( ! (_cursor.isNull(_cursorIndexOfPath))) {
              final String _tmpPath;
              if (_cursor.isNull(_cursorIndexOfPath)) {
                _tmpPath = null;
              } else {
                _tmpPath = _cursor.getString(_cursorIndexOfPath);
              }
              _tmpUpload = new Upload(_tmpPath);
            } else {
              _tmpUpload = null;
            }
            // The constructor's argument order (id, fullName, upload, pickupInfoId,
            // deliveryInfoId) differs from the column order, so the two must be matched by name.
            _tmpSignature = new Signature(_tmpId,_tmpFullName,_tmpUpload,_tmpPickupInfoId,_tmpDeliveryInfoId);
            // Each row becomes a new LoadFinish; Base64Signature is kept separate from the nested
            // Signature.
            _item = new LoadFinish(_tmpSignature,_tmpBase64Signature,_tmpLoadId,_tmpUserId,_tmpLocalId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled statement happen even if mapping throws.
          // Because the statement is released here, each call runs its query once.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getLoadFinishesByLoadId(final int loadId,
      final Continuation<? super List<LoadFinish>> $completion) {
    // The same query and row mapping as the userId lookup, filtered on loadId instead.
    final String _sql = "SELECT * FROM LoadFinishes WHERE loadId = ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int loadId is widened to long for binding; reads use getInt, so the stored values are
    // expected to fit in an int.
    _statement.bindLong(_argIndex, loadId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LoadFinish>>() {
      @Override
      @NonNull
      public List<LoadFinish> call() throws Exception {
        // This cursor is likewise read fully before the finally block closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBase64Signature = CursorUtil.getColumnIndexOrThrow(_cursor, "Base64Signature");
          final int _cursorIndexOfLoadId = CursorUtil.getColumnIndexOrThrow(_cursor, "loadId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
          final int _cursorIndexOfPickupInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupInfoId");
          final int _cursorIndexOfDeliveryInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryInfoId");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          // With no rows for this loadId the loop does not run and an empty list is returned.
          final List<LoadFinish> _result = new ArrayList<LoadFinish>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LoadFinish _item;
            final String _tmpBase64Signature;
            if (_cursor.isNull(_cursorIndexOfBase64Signature)) {
              _tmpBase64Signature = null;
            } else {
              _tmpBase64Signature = _cursor.getString(_cursorIndexOfBase64Signature);
            }
            final int _tmpLoadId;
            _tmpLoadId = _cursor.getInt(_cursorIndexOfLoadId);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final int _tmpLocalId;
            _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
            final Signature _tmpSignature;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpFullName;
            if (_cursor.isNull(_cursorIndexOfFullName)) {
              _tmpFullName = null;
            } else {
              _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            }
            final Integer _tmpPickupInfoId;
            if (_cursor.isNull(_cursorIndexOfPickupInfoId)) {
              _tmpPickupInfoId = null;
            } else {
              _tmpPickupInfoId = _cursor.getInt(_cursorIndexOfPickupInfoId);
            }
            final Integer _tmpDeliveryInfoId;
            if (_cursor.isNull(_cursorIndexOfDeliveryInfoId)) {
              _tmpDeliveryInfoId = null;
            } else {
              _tmpDeliveryInfoId = _cursor.getInt(_cursorIndexOfDeliveryInfoId);
            }
            final Upload _tmpUpload;
            // The same rule applies here: a NULL path means no Upload, never an Upload holding
            // null.
            if ( ! (_cursor.isNull(_cursorIndexOfPath))) {
              final String _tmpPath;
              if (_cursor.isNull(_cursorIndexOfPath)) {
                _tmpPath = null;
              } else {
                _tmpPath = _cursor.getString(_cursorIndexOfPath);
              }
              _tmpUpload = new Upload(_tmpPath);
            } else {
              _tmpUpload = null;
            }
            _tmpSignature = new Signature(_tmpId,_tmpFullName,_tmpUpload,_tmpPickupInfoId,_tmpDeliveryInfoId);
            _item = new LoadFinish(_tmpSignature,_tmpBase64Signature,_tmpLoadId,_tmpUserId,_tmpLocalId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The statement goes back to the pool here, so it is never reused for a second call.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
