/*
 * Implements EmployeeDao over Room. One upsertion adapter pairs an INSERT with an UPDATE matched
 * on localId. Both reads share queryFirst, which maps a single cursor row back into an Employee
 * and its ContactPerson. Writes run in a transaction through CoroutinesRoom, and reads bind their
 * one argument to a pooled RoomSQLiteQuery that is released after the cursor closes.
 */
package ge.playapp.playdispatch.room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ge.playapp.playdispatch.classes.ContactPerson;
import ge.playapp.playdispatch.classes.Employee;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Persists Employee rows keyed by localId, with the person's fields flattened into columns of the
 * same table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EmployeeDao_Impl implements EmployeeDao {
  private final RoomDatabase __db;

  // Tries the insert first and, when that fails on a unique key, runs the update instead, so one
  // call covers both a new and a stored employee.
  private final EntityUpsertionAdapter<Employee> __upsertionAdapterOfEmployee;

  public EmployeeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__upsertionAdapterOfEmployee = new EntityUpsertionAdapter<Employee>(new EntityInsertionAdapter<Employee>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns a localId of 0 into NULL so the database assigns the key; for
        // example, localId 0 inserts a new row, while localId 3 collides with row 3 and is
        // updated.
        return "INSERT INTO `Employees` (`id`,`signatureFile`,`signatureBase64`,`userId`,`contactPersonId`,`fullName`,`phone`,`mobile`,`email`,`localId`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Employee entity) {
        bindEmployee(statement, entity);
      }
    }, new EntityDeletionOrUpdateAdapter<Employee>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Parameter 11 is the existing localId in the WHERE clause, bound after the ten shared
        // columns.
        return "UPDATE `Employees` SET `id` = ?,`signatureFile` = ?,`signatureBase64` = ?,`userId` = ?,`contactPersonId` = ?,`fullName` = ?,`phone` = ?,`mobile` = ?,`email` = ?,`localId` = ? WHERE `localId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Employee entity) {
        bindEmployee(statement, entity);
        statement.bindLong(11, entity.getLocalId());
      }
    });
  }

  // Parameters 1 to 10 follow the column list of both the INSERT and the UPDATE.
  private static void bindEmployee(@NonNull final SupportSQLiteStatement statement,
      @NonNull final Employee entity) {
    // id and localId are always bound as numbers, while userId and contactPersonId bind NULL when
    // absent.
    statement.bindLong(1, entity.getId());
    bindNullableString(statement, 2, entity.getSignatureFile());
    bindNullableString(statement, 3, entity.getSignatureBase64());
    if (entity.getUserId() == null) {
      statement.bindNull(4);
    } else {
      statement.bindLong(4, entity.getUserId());
    }
    // getPerson() is read without a null check, so every Employee passed in must carry a
    // ContactPerson.
    final ContactPerson _tmpPerson = entity.getPerson();
    if (_tmpPerson.getContactPersonId() == null) {
      statement.bindNull(5);
    } else {
      statement.bindLong(5, _tmpPerson.getContactPersonId());
    }
    bindNullableString(statement, 6, _tmpPerson.getFullName());
    bindNullableString(statement, 7, _tmpPerson.getPhone());
    bindNullableString(statement, 8, _tmpPerson.getMobile());
    bindNullableString(statement, 9, _tmpPerson.getEmail());
    statement.bindLong(10, entity.getLocalId());
  }

  private static void bindNullableString(@NonNull final SupportSQLiteStatement statement,
      final int index, @Nullable final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  // The transaction makes the failed insert and the following update one unit; if the update also
  // throws, endTransaction rolls both back.
  @Override
  public Object upsertEmployee(final Employee employee,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfEmployee.upsert(employee);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getEmployeeById(final int id,
      final Continuation<? super Employee> $completion) {
    return queryFirst("SELECT * FROM Employees WHERE id = ?", id, $completion);
  }

  @Override
  public Object getEmployeeByUserId(final int userId,
      final Continuation<? super Employee> $completion) {
    return queryFirst("SELECT * FROM Employees WHERE userId = ?", userId, $completion);
  }

  // Both lookups take one int argument and return the first matching row, or null when none does.
  private Object queryFirst(final String _sql, final int arg,
      final Continuation<? super Employee> $completion) {
    // Acquires a pooled statement sized for one argument; it goes back to the pool in the finally
    // block after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, arg);
    // The signal lets Room abort the running query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the read outside a transaction, on Room's query executor, and resumes the caller
    // with the Employee or null.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Employee>() {
      @Override
      @Nullable
      public Employee call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws when the table lacks one of these columns, before any row
          // is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSignatureFile = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureFile");
          final int _cursorIndexOfSignatureBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureBase64");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfContactPersonId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPersonId");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          // Only the first row is mapped; when several rows match the userId, the others are
          // ignored.
          if (!_cursor.moveToFirst()) {
            return null;
          }
          // getInt would give 0 for a NULL column, so the nullable integer columns are tested with
          // isNull first.
          final Integer _tmpUserId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getInt(_cursorIndexOfUserId);
          final Integer _tmpContactPersonId = _cursor.isNull(_cursorIndexOfContactPersonId) ? null : _cursor.getInt(_cursorIndexOfContactPersonId);
          // The person is always rebuilt, even when all its columns are NULL, so an Employee read
          // here never has a null person.
          final ContactPerson _tmpPerson = new ContactPerson(_tmpContactPersonId,
              _cursor.getString(_cursorIndexOfFullName), _cursor.getString(_cursorIndexOfPhone),
              _cursor.getString(_cursorIndexOfMobile), _cursor.getString(_cursorIndexOfEmail));
          // Constructor order: id, signatureFile, signatureBase64, userId, person, localId.
          return new Employee(_cursor.getInt(_cursorIndexOfId),
              _cursor.isNull(_cursorIndexOfSignatureFile) ? null : _cursor.getString(_cursorIndexOfSignatureFile),
              _cursor.isNull(_cursorIndexOfSignatureBase64) ? null : _cursor.getString(_cursorIndexOfSignatureBase64),
              _tmpUserId, _tmpPerson, _cursor.getInt(_cursorIndexOfLocalId));
        } finally {
          // Closing the cursor before releasing the statement returns the statement to the pool
          // only once reading is finished.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Lists the type converters this DAO needs; it uses none.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
