/*
 * Builds and checks the SQLite schema for a single manifests table through Room, and hands out the
 * data access object for it. createOpenHelper wraps a delegate in a RoomOpenHelper whose callbacks
 * create the tables on a fresh database, validate the schema, and on open store the database in
 * the inherited mDatabase field. createInvalidationTracker watches the same manifests table, and
 * manifestDao lazily builds one shared ManifestDao_Impl bound to this database. The identity hash
 * string written in createAllTables and the first hash passed to RoomOpenHelper must stay equal.
 */
package mozilla.components.feature.pwa.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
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
import java.util.Objects;
import java.util.Set;

public final class ManifestDatabase_Impl extends ManifestDatabase {
    /**
     * Cached data access object, created on first use by manifestDao; volatile, so a thread that
     * sees it non-null also sees a fully built object.
     */
    public volatile ManifestDao_Impl _manifestDao;

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 3 given to the delegate is the schema version. The two strings after the delegate
        // are the identity hash, also stored in room_master_table, and a second hash that
        // RoomOpenHelper also accepts when it compares them with the stored value.
        RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void createAllTables(SupportSQLiteDatabase _db) {
                // start_url is the primary key, so each start URL has at most one row. scope is
                // the only nullable column, and the flag and the three _at columns are stored as
                // INTEGER.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `manifests` (`manifest` TEXT NOT NULL, `start_url` TEXT NOT NULL, `scope` TEXT, `has_share_targets` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `used_at` INTEGER NOT NULL, PRIMARY KEY(`start_url`))");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_manifests_scope` ON `manifests` (`scope`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_manifests_has_share_targets` ON `manifests` (`has_share_targets`)");
                // room_master_table keeps the identity hash in one row with id 42; INSERT OR
                // REPLACE keeps it to one row even if that row already exists.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eb8c34cf7bcaf5f84bf0c3b407c8061a')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `manifests`");
                List<? extends RoomDatabase.Callback> list = ManifestDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback _callback2 : ManifestDatabase_Impl.this.mCallbacks) {
                        Objects.requireNonNull(_callback2);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onCreate(SupportSQLiteDatabase _db) {
                List<? extends RoomDatabase.Callback> list = ManifestDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback _callback2 : ManifestDatabase_Impl.this.mCallbacks) {
                        Objects.requireNonNull(_callback2);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored before the invalidation tracker is initialised and before
                // callbacks run, so both can reach it through this object.
                ManifestDatabase_Impl.this.mDatabase = _db;
                ManifestDatabase_Impl.this.internalInitInvalidationTracker(_db);
                List<? extends RoomDatabase.Callback> list = ManifestDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback _callback2 : ManifestDatabase_Impl.this.mCallbacks) {
                        _callback2.onOpen(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The third Column argument marks NOT NULL, false only for scope. The fourth is
                // the position in the primary key, so only start_url, at 1, belongs to the key,
                // matching the PRIMARY KEY clause above.
                HashMap<String, TableInfo.Column> _columnsManifests = new HashMap<>(7);
                _columnsManifests.put("manifest", new TableInfo.Column("manifest", "TEXT", true, 0, null, 1));
                _columnsManifests.put("start_url", new TableInfo.Column("start_url", "TEXT", true, 1, null, 1));
                _columnsManifests.put("scope", new TableInfo.Column("scope", "TEXT", false, 0, null, 1));
                _columnsManifests.put("has_share_targets", new TableInfo.Column("has_share_targets", "INTEGER", true, 0, null, 1));
                _columnsManifests.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
                _columnsManifests.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
                _columnsManifests.put("used_at", new TableInfo.Column("used_at", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysManifests = new HashSet<>(0);
                // Both indexes are non-unique and ascending on one column, mirroring the CREATE
                // INDEX statements; a change to either side alone makes validation fail.
                HashSet<TableInfo.Index> _indicesManifests = new HashSet<>(2);
                _indicesManifests.add(new TableInfo.Index("index_manifests_scope", false, Arrays.asList("scope"), Arrays.asList("ASC")));
                _indicesManifests.add(new TableInfo.Index("index_manifests_has_share_targets", false, Arrays.asList("has_share_targets"), Arrays.asList("ASC")));
                TableInfo _infoManifests = new TableInfo("manifests", _columnsManifests, _foreignKeysManifests, _indicesManifests);
                // Reads the live table's shape and compares it with the expected one. On a
                // mismatch the result is invalid and its message carries both descriptions,
                // showing what differs.
                TableInfo _existingManifests = TableInfo.read(_db, "manifests");
                if (!_infoManifests.equals(_existingManifests)) {
                    return new RoomOpenHelper.ValidationResult(false, "manifests(mozilla.components.feature.pwa.db.ManifestEntity).\n Expected:\n" + _infoManifests + "\n Found:\n" + _existingManifests);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "eb8c34cf7bcaf5f84bf0c3b407c8061a", "b2c2c7d38c62f5755852a36187e05e55");
        // The real helper comes from the configured factory under the configured name, with the
        // RoomOpenHelper as its callback, so the delegate methods above run when the database is
        // created, upgraded or opened.
        SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _builder.name(configuration.name);
        _builder.callback(_openHelper);
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = _builder.build();
        SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // No shadow tables or views are mapped, so observers are told only of changes to manifests
        // itself.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "manifests");
    }

    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // ManifestDao needs no type converters, which is recorded as an empty list.
        _typeConvertersMap.put(ManifestDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override // androidx.room.RoomDatabase
    public final Set getRequiredAutoMigrationSpecs() {
        // Together with the empty list from getAutoMigrations, this means no automatic migrations
        // exist for this schema.
        Set<Class<Object>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override // androidx.room.RoomDatabase
    public final List<Migration> getAutoMigrations(Map autoMigrationSpecs) {
        List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
        return _autoMigrations;
    }

    @Override // mozilla.components.feature.pwa.db.ManifestDatabase
    public final ManifestDao manifestDao() {
        ManifestDao manifestDao;
        // Double-checked locking: the unlocked read serves the common case cheaply. The second
        // check under the lock stops two threads that both saw null from each creating an
        // instance, and every caller gets the same object.
        if (this._manifestDao != null) {
            return this._manifestDao;
        }
        synchronized (this) {
            if (this._manifestDao == null) {
                this._manifestDao = new ManifestDao_Impl(this);
            }
            manifestDao = this._manifestDao;
        }
        return manifestDao;
    }
}
