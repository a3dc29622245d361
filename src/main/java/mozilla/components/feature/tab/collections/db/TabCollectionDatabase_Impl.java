/*
 * Builds the SQLite layer behind the tab-collection database. createOpenHelper wraps a
 * RoomOpenHelper delegate that creates, drops, opens and validates the two tables, tab_collections
 * and tabs, and hands it as the callback to the configured open-helper factory. The delegate reads
 * the enclosing database's mCallbacks list and sets its mDatabase field, so registered callbacks
 * hear about creation, opening and destructive migration after the schema work is done. The two
 * DAO getters each lazily build one instance, using double-checked locking on volatile fields. The
 * invalidation tracker watches both tables.
 */
package mozilla.components.feature.tab.collections.db;

import android.content.Context;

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
import java.util.Set;

public final class TabCollectionDatabase_Impl extends TabCollectionDatabase {
    /**
     * Set only inside tabCollectionDao(); volatile so a thread that reads it outside the lock sees
     * a fully built instance.
     */
    public volatile TabCollectionDao_Impl _tabCollectionDao;
    public volatile TabDao_Impl _tabDao;

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The 1 given to the delegate is the schema version, and the two strings after the
        // delegate are the identity hashes RoomOpenHelper checks against room_master_table before
        // it trusts an existing file.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `tab_collections` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, `created_at` INTEGER NOT NULL)");
                // Each tab row points at one collection, and deleting a collection removes its
                // tabs through ON DELETE CASCADE. That cascade only fires because onOpen turns
                // foreign keys on for the connection.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `tabs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `stat_file` TEXT NOT NULL, `tab_collection_id` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, FOREIGN KEY(`tab_collection_id`) REFERENCES `tab_collections`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Indexes the foreign key column so cascading deletes and lookups by
                // tab_collection_id do not scan the whole tabs table.
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_tabs_tab_collection_id` ON `tabs` (`tab_collection_id`)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed primary key keeps a single row here, so running
                // this again rewrites the stored hash instead of adding a second row.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cf6d8bdd8e16b3f92043f9430524c80d')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `tab_collections`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `tabs`");
                // Callbacks are told about the destructive migration only after both tables are
                // dropped; a null list means none were registered, and the loop is skipped.
                List list = TabCollectionDatabase_Impl.this.mCallbacks;
                if (list == null) {
                    return;
                }
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    ((RoomDatabase.Callback) TabCollectionDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                List list = TabCollectionDatabase_Impl.this.mCallbacks;
                if (list == null) {
                    return;
                }
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    ((RoomDatabase.Callback) TabCollectionDatabase_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Stores the open connection on the enclosing database first, so the tracker setup
                // and the callbacks that follow work against it.
                TabCollectionDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                supportSQLiteDatabase.execSQL("PRAGMA foreign_keys = ON");
                TabCollectionDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List list = TabCollectionDatabase_Impl.this.mCallbacks;
                if (list == null) {
                    return;
                }
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    ((RoomDatabase.Callback) TabCollectionDatabase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Drops any FTS sync triggers before migrations run, so a migration does not fire
                // them while it changes tables.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Tables are checked in order, and a mismatch in tab_collections returns at once,
                // so tabs is only read when the first table passes. In each Column the boolean
                // means NOT NULL and the next number is the primary-key position, so id is
                // nullable at position 1 and every other column is NOT NULL at position 0.
                HashMap hashMap = new HashMap(4);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                hashMap.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
                hashMap.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo = new TableInfo("tab_collections", hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "tab_collections");
                if (tableInfo.equals(read)) {
                    HashMap hashMap2 = new HashMap(6);
                    hashMap2.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                    hashMap2.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                    hashMap2.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                    hashMap2.put("stat_file", new TableInfo.Column("stat_file", "TEXT", true, 0, null, 1));
                    hashMap2.put("tab_collection_id", new TableInfo.Column("tab_collection_id", "INTEGER", true, 0, null, 1));
                    hashMap2.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
                    HashSet hashSet = new HashSet(1);
                    // Expects tab_collection_id to reference tab_collections.id with ON DELETE
                    // CASCADE and ON UPDATE NO ACTION, matching the CREATE TABLE above; any drift
                    // fails validation.
                    hashSet.add(new TableInfo.ForeignKey("tab_collections", "CASCADE", "NO ACTION", Arrays.asList("tab_collection_id"), Arrays.asList("id")));
                    HashSet hashSet2 = new HashSet(1);
                    hashSet2.add(new TableInfo.Index("index_tabs_tab_collection_id", false, Arrays.asList("tab_collection_id"), Arrays.asList("ASC")));
                    TableInfo tableInfo2 = new TableInfo("tabs", hashMap2, hashSet, hashSet2);
                    TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "tabs");
                    if (tableInfo2.equals(read2)) {
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                    // The failure message names the table and its entity and prints the expected
                    // schema against the one found.
                    return new RoomOpenHelper.ValidationResult(false, "tabs(mozilla.components.feature.tab.collections.db.TabEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                return new RoomOpenHelper.ValidationResult(false, "tab_collections(mozilla.components.feature.tab.collections.db.TabCollectionEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
            }
        }, "cf6d8bdd8e16b3f92043f9430524c80d", "e6e58fbcd9d389421f71c1052fe75a6b");
        // The factory gets the database name and the RoomOpenHelper as its callback, so the
        // delegate above runs whenever the file is created, upgraded or opened.
        Context context = databaseConfiguration.context;
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(context);
        builder.name(databaseConfiguration.name);
        builder.callback(roomOpenHelper);
        SupportSQLiteOpenHelper.Configuration build = builder.build();
        return databaseConfiguration.sqliteOpenHelperFactory.create(build);
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or view dependencies, only the two table names whose writes
        // invalidate observers.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "tab_collections", "tabs");
    }

    @Override // mozilla.components.feature.tab.collections.db.TabCollectionDatabase
    public final TabCollectionDao tabCollectionDao() {
        TabCollectionDao tabCollectionDao;
        // This fast path takes no lock; the field is only ever set to a non-null DAO, so once seen
        // it can be returned directly.
        if (this._tabCollectionDao != null) {
            return this._tabCollectionDao;
        }
        synchronized (this) {
            // Checks the field again inside the lock, so two threads that both pass the first
            // check still create only one DAO.
            if (this._tabCollectionDao == null) {
                this._tabCollectionDao = new TabCollectionDao_Impl(this);
            }
            tabCollectionDao = this._tabCollectionDao;
        }
        return tabCollectionDao;
    }

    @Override // mozilla.components.feature.tab.collections.db.TabCollectionDatabase
    public final TabDao tabDao() {
        TabDao tabDao;
        // Uses the same double-checked pattern as tabCollectionDao(), guarded by the same monitor.
        if (this._tabDao != null) {
            return this._tabDao;
        }
        synchronized (this) {
            if (this._tabDao == null) {
                this._tabDao = new TabDao_Impl(this);
            }
            tabDao = this._tabDao;
        }
        return tabDao;
    }

    @Override // androidx.room.RoomDatabase
    public final List<Migration> getAutoMigrations(Map autoMigrationSpecsMap) {
        // No auto-migrations are declared, so this returns an empty list.
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Neither DAO needs type converters, so each maps to an empty list.
        HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        hashMap.put(TabCollectionDao.class, Collections.emptyList());
        hashMap.put(TabDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // androidx.room.RoomDatabase
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }
}
