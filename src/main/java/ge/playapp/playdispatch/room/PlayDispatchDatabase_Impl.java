/*
 * Gives Room an open helper whose delegate creates, drops and validates the tables and passes open
 * events on to registered callbacks, and it holds one lazily built instance of each DAO.
 * RoomOpenHelper receives SQLite's create, upgrade and open events: it calls createAllTables and
 * onCreate for a new file, compares the schema with onValidateSchema, and on open calls onOpen,
 * which sets mDatabase and starts the invalidation tracker that LiveData queries rely on. The
 * tracker watches the same five table names that the tables are created with. clearAllTables
 * empties every table in one transaction and then shrinks the file.
 */
package ge.playapp.playdispatch.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What Room.databaseBuilder(...).build() instantiates for PlayDispatchDatabase: creates the five
 * tables of schema version 3, checks their shape and identity hash on open, and hands out the DAOs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlayDispatchDatabase_Impl extends PlayDispatchDatabase {
  // Written into room_master_table when the tables are created and compared with it when the file
  // opens; a stored hash that differs makes Room refuse the file.
  private static final String IDENTITY_HASH = "0d8a22185e2ef72a844b5922ba6f1293";

  // Each DAO field is filled on first use by its getter; volatile lets the unlocked first check
  // see a DAO that another thread has built.
  private volatile LoadDao _loadDao;

  private volatile PictureDao _pictureDao;

  private volatile EmployeeDao _employeeDao;

  private volatile ContactDao _contactDao;

  private volatile LoadFinishDao _loadFinishDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 3 is the schema version, which RoomOpenHelper compares with the file's version to decide
    // between creating and migrating.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF NOT EXISTS skips tables already present; each table's key column is INTEGER PRIMARY
        // KEY AUTOINCREMENT, so SQLite assigns the key when NULL is inserted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Loads` (`loadId` INTEGER NOT NULL, `status` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `jsonObject` TEXT NOT NULL, `inSync` INTEGER NOT NULL, `isPicturesUploaded` INTEGER NOT NULL, `finished` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Pictures` (`name` TEXT NOT NULL, `data` TEXT NOT NULL, `typeId` INTEGER NOT NULL, `vehicleId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Employees` (`id` INTEGER NOT NULL, `signatureFile` TEXT, `signatureBase64` TEXT, `userId` INTEGER, `contactPersonId` INTEGER, `fullName` TEXT NOT NULL, `phone` TEXT NOT NULL, `mobile` TEXT NOT NULL, `email` TEXT NOT NULL, `localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // contactPersonId has no NOT NULL, which matches the false given for it in the validation
        // table below.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Contacts` (`contactPersonId` INTEGER PRIMARY KEY AUTOINCREMENT, `fullName` TEXT NOT NULL, `phone` TEXT NOT NULL, `mobile` TEXT NOT NULL, `email` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `LoadFinishes` (`Base64Signature` TEXT, `loadId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER, `fullName` TEXT, `pickupInfoId` INTEGER, `deliveryInfoId` INTEGER, `path` TEXT)");
        // The row with id 42 holds the hash; INSERT OR REPLACE overwrites that row rather than
        // adding another.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Loads`");
        db.execSQL("DROP TABLE IF EXISTS `Pictures`");
        db.execSQL("DROP TABLE IF EXISTS `Employees`");
        db.execSQL("DROP TABLE IF EXISTS `Contacts`");
        db.execSQL("DROP TABLE IF EXISTS `LoadFinishes`");
        // Read once into a local variable; it is null when no callbacks were registered.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Callbacks hear of the destructive migration only after all five tables are gone.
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
        // mDatabase and the invalidation tracker are set before any user callback runs, so those
        // callbacks see a database whose tracker is already working.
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
        // Room removes FTS sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Each column: name, type, NOT NULL, primary key position (0 when not part of the key).
        final Object[][] _tables = {
          {"Loads", "ge.playapp.playdispatch.room.Load", new Object[][] {
            {"loadId", "INTEGER", true, 0}, {"status", "INTEGER", true, 0}, {"userId", "INTEGER", true, 0},
            {"jsonObject", "TEXT", true, 0}, {"inSync", "INTEGER", true, 0},
            {"isPicturesUploaded", "INTEGER", true, 0}, {"finished", "INTEGER", true, 0}, {"id", "INTEGER", true, 1}}},
          {"Pictures", "ge.playapp.playdispatch.room.Picture", new Object[][] {
            {"name", "TEXT", true, 0}, {"data", "TEXT", true, 0}, {"typeId", "INTEGER", true, 0},
            {"vehicleId", "INTEGER", true, 0}, {"id", "INTEGER", true, 1}}},
          {"Employees", "ge.playapp.playdispatch.classes.Employee", new Object[][] {
            {"id", "INTEGER", true, 0}, {"signatureFile", "TEXT", false, 0}, {"signatureBase64", "TEXT", false, 0},
            {"userId", "INTEGER", false, 0}, {"contactPersonId", "INTEGER", false, 0}, {"fullName", "TEXT", true, 0},
            {"phone", "TEXT", true, 0}, {"mobile", "TEXT", true, 0}, {"email", "TEXT", true, 0},
            {"localId", "INTEGER", true, 1}}},
          {"Contacts", "ge.playapp.playdispatch.classes.ContactPerson", new Object[][] {
            {"contactPersonId", "INTEGER", false, 1}, {"fullName", "TEXT", true, 0}, {"phone", "TEXT", true, 0},
            {"mobile", "TEXT", true, 0}, {"email", "TEXT", true, 0}}},
          {"LoadFinishes", "ge.playapp.playdispatch.room.LoadFinish", new Object[][] {
            {"Base64Signature", "TEXT", false, 0}, {"loadId", "INTEGER", true, 0}, {"userId", "INTEGER", true, 0},
            {"localId", "INTEGER", true, 1}, {"id", "INTEGER", false, 0}, {"fullName", "TEXT", false, 0},
            {"pickupInfoId", "INTEGER", false, 0}, {"deliveryInfoId", "INTEGER", false, 0}, {"path", "TEXT", false, 0}}}
        };
        // Checks the tables in this order and stops at the first mismatch, so each failure message
        // names one table.
        for (Object[] _table : _tables) {
          final Object[][] _columnSpecs = (Object[][]) _table[2];
          final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(_columnSpecs.length);
          for (Object[] _c : _columnSpecs) {
            // TableInfo.Column works out the type affinity from the type string; a null default
            // means the column is expected to have no default value.
            _columns.put((String) _c[0], new TableInfo.Column((String) _c[0], (String) _c[1], (Boolean) _c[2], (Integer) _c[3], null, TableInfo.CREATED_FROM_ENTITY));
          }
          // No foreign keys and no indices are expected; equals also compares these sets with the
          // ones that TableInfo.read finds in the file.
          final TableInfo _info = new TableInfo((String) _table[0], _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
          final TableInfo _existing = TableInfo.read(db, (String) _table[0]);
          if (!_info.equals(_existing)) {
            // For Pictures the message begins "Pictures(ge.playapp.playdispatch.room.Picture)."
            // and then prints both table descriptions; an invalid result stops the database from
            // opening.
            return new RoomOpenHelper.ValidationResult(false, _table[0] + "(" + _table[1] + ").\n"
                    + " Expected:\n" + _info + "\n"
                    + " Found:\n" + _existing);
          }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The file name comes from the builder's configuration, and a null name gives an in-memory
    // database; the callback passes SQLite's events to RoomOpenHelper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty; only the five listed
    // tables can trigger a LiveData refresh.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Loads","Pictures","Employees","Contacts","LoadFinishes");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The five deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Loads`");
      _db.execSQL("DELETE FROM `Pictures`");
      _db.execSQL("DELETE FROM `Employees`");
      _db.execSQL("DELETE FROM `Contacts`");
      _db.execSQL("DELETE FROM `LoadFinishes`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint writes the committed deletes into the main file, so VACUUM can then
      // shrink it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this call sits inside an
      // outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes it needs; Room checks that the builder
    // supplied each of them.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LoadDao.class, LoadDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PictureDao.class, PictureDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EmployeeDao.class, EmployeeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContactDao.class, ContactDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LoadFinishDao.class, LoadFinishDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // There are no auto-migration specs and no auto-migrations, so upgrades use only what the
    // builder is given.
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public LoadDao loadDao() {
    // Double-checked locking: the fast path reads the volatile field without a lock, and the
    // second null check under synchronized(this) stops two threads from each building a DAO.
    if (_loadDao != null) {
      return _loadDao;
    } else {
      synchronized(this) {
        if(_loadDao == null) {
          _loadDao = new LoadDao_Impl(this);
        }
        return _loadDao;
      }
    }
  }

  @Override
  public PictureDao pictureDao() {
    // Same lazy, locked creation as loadDao, so each database holds one PictureDao_Impl.
    if (_pictureDao != null) {
      return _pictureDao;
    } else {
      synchronized(this) {
        if(_pictureDao == null) {
          _pictureDao = new PictureDao_Impl(this);
        }
        return _pictureDao;
      }
    }
  }

  @Override
  public EmployeeDao employeeDao() {
    // Same lazy, locked creation as loadDao.
    if (_employeeDao != null) {
      return _employeeDao;
    } else {
      synchronized(this) {
        if(_employeeDao == null) {
          _employeeDao = new EmployeeDao_Impl(this);
        }
        return _employeeDao;
      }
    }
  }

  @Override
  public ContactDao contactDao() {
    // Same lazy, locked creation as loadDao.
    if (_contactDao != null) {
      return _contactDao;
    } else {
      synchronized(this) {
        if(_contactDao == null) {
          _contactDao = new ContactDao_Impl(this);
        }
        return _contactDao;
      }
    }
  }

  @Override
  public LoadFinishDao loadFinishDao() {
    // Same lazy, locked creation as loadDao.
    if (_loadFinishDao != null) {
      return _loadFinishDao;
    } else {
      synchronized(this) {
        if(_loadFinishDao == null) {
          _loadFinishDao = new LoadFinishDao_Impl(this);
        }
        return _loadFinishDao;
      }
    }
  }
}
