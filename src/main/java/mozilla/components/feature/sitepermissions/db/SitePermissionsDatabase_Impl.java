/*
 * Sets up and checks the SQLite store behind SitePermissionsDatabase: one site_permissions table
 * keyed by the TEXT origin column, with eleven NOT NULL INTEGER columns beside it.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates, drops, opens and validates that
 * schema at version 8, then hands it to the configured SQLiteOpenHelper factory.
 * createInvalidationTracker watches the same table so observers learn about writes.
 * sitePermissionsDao lazily builds the single DAO that shares this database instance. The table
 * text in createAllTables and the column map in onValidateSchema must stay in step, or opening an
 * existing file fails validation.
 */
package mozilla.components.feature.sitepermissions.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class SitePermissionsDatabase_Impl extends SitePermissionsDatabase {
  /**
   * Volatile so that a DAO built under the lock in sitePermissionsDao is seen fully constructed by
   * threads that read it without locking.
   */
  public volatile SitePermissionsDao_Impl _sitePermissionsDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 8. Together with the identity hash and the legacy hash
    // passed after it, RoomOpenHelper uses it on open to decide whether to create, migrate or
    // reject the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `site_permissions` (`origin` TEXT NOT NULL, `location` INTEGER NOT NULL, `notification` INTEGER NOT NULL, `microphone` INTEGER NOT NULL, `camera` INTEGER NOT NULL, `bluetooth` INTEGER NOT NULL, `local_storage` INTEGER NOT NULL, `autoplay_audible` INTEGER NOT NULL, `autoplay_inaudible` INTEGER NOT NULL, `media_key_system_access` INTEGER NOT NULL, `cross_origin_storage_access` INTEGER NOT NULL, `saved_at` INTEGER NOT NULL, PRIMARY KEY(`origin`))");
        // room_master_table holds the identity hash of this schema. On later opens RoomOpenHelper
        // compares the stored value with the expected one to detect a file written with a
        // different schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps one row for this id, so running creation again overwrites the
        // hash rather than adding a duplicate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a4391f9f5b2a6448070c7f5cefb1b086')");
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `site_permissions`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // The callbacks do nothing on this event; each entry is only null-checked.
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // The callbacks do nothing on this event; each entry is only null-checked.
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        // The database reference and the invalidation tracker are set before the registered
        // callbacks' onOpen runs, so a callback that queries or observes through this database
        // finds it ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public final void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public final void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of site_permissions. Each Column gives its name, declared
        // type, NOT NULL flag and primary-key position; origin is position 1 and every other
        // column is 0. None has a default value.
        final HashMap<String, TableInfo.Column> _columnsSitePermissions = new HashMap<String, TableInfo.Column>(12);
        _columnsSitePermissions.put("origin", new TableInfo.Column("origin", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSitePermissions.put("location", new TableInfo.Column("location", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSitePermissions.put("notification", new TableInfo.Column("notification", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSitePermissions.put("microphone", new TableInfo.Column("microphone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSitePermissions.put("camera", new TableInfo.Column("camera", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSitePermissions.put("bluetooth", new TableInfo.Column("bluetooth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSitePermissions.put("local_storage", new TableInfo.Column("local_storage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSitePermissions.put("autoplay_audible", new TableInfo.Column("autoplay_audible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSitePermissions.put("autoplay_inaudible", new TableInfo.Column("autoplay_inaudible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSitePermissions.put("media_key_system_access", new TableInfo.Column("media_key_system_access", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSitePermissions.put("cross_origin_storage_access", new TableInfo.Column("cross_origin_storage_access", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSitePermissions.put("saved_at", new TableInfo.Column("saved_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSitePermissions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSitePermissions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSitePermissions = new TableInfo("site_permissions", _columnsSitePermissions, _foreignKeysSitePermissions, _indicesSitePermissions);
        final TableInfo _existingSitePermissions = TableInfo.read(_db, "site_permissions");
        // The comparison is structural: a column that is renamed, retyped, made nullable or added
        // by a migration makes the result invalid. The message then shows the expected and found
        // descriptions side by side.
        if (! _infoSitePermissions.equals(_existingSitePermissions)) {
          return new RoomOpenHelper.ValidationResult(false, "site_permissions(mozilla.components.feature.sitepermissions.db.SitePermissionsEntity).\n"
                  + " Expected:\n" + _infoSitePermissions + "\n"
                  + " Found:\n" + _existingSitePermissions);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a4391f9f5b2a6448070c7f5cefb1b086", "4c6be5d068cee53d0c17060a48822ab3");
    // The factory from the configuration receives the context, the database name and the callback
    // above, so whichever SQLite implementation it supplies runs this delegate on create, upgrade
    // and open.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so the tracker needs only the one table name to
    // notify observers after writes to site_permissions.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "site_permissions");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Records that SitePermissionsDao needs no type converters.
    _typeConvertersMap.put(SitePermissionsDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    // Both sets are empty: this database declares no auto-migrations.
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List getAutoMigrations(Map autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public final SitePermissionsDao sitePermissionsDao() {
    // Double-checked locking: the unlocked read serves the common case. The second check under the
    // lock stops two threads that both saw null from building two DAOs.
    if (_sitePermissionsDao != null) {
      return _sitePermissionsDao;
    } else {
      synchronized(this) {
        if(_sitePermissionsDao == null) {
          _sitePermissionsDao = new SitePermissionsDao_Impl(this);
        }
        return _sitePermissionsDao;
      }
    }
  }
}
