/*
 * Binds a TabEntity's fields, in column order, to the INSERT statement that TabDao_Impl.insertTab
 * runs through insertAndReturnId.
 */
package mozilla.components.feature.tab.collections.db;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TabEntityInsertionAdapter extends EntityInsertionAdapter {
    @Override // androidx.room.EntityInsertionAdapter
    public final String createQuery() {
        // With OR ABORT, a conflicting row such as a reused id fails the statement and leaves the
        // table unchanged.
        return "INSERT OR ABORT INTO `tabs` (`id`,`title`,`url`,`stat_file`,`tab_collection_id`,`created_at`) VALUES (?,?,?,?,?,?)";
    }

    public TabEntityInsertionAdapter(TabCollectionDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object value) {
        TabEntity tabEntity = (TabEntity) value;
        // A null id binds NULL, which lets INTEGER PRIMARY KEY AUTOINCREMENT choose the next id; a
        // set id is stored as given.
        if (tabEntity.id == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindLong(1, tabEntity.id.longValue());
        }
        // Null strings bind NULL, and because these columns are NOT NULL, the insert then fails
        // instead of storing a row.
        if (tabEntity.title == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, tabEntity.title);
        }
        if (tabEntity.url == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, tabEntity.url);
        }
        if (tabEntity.stateFile == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, tabEntity.stateFile);
        }
        // These two fields are bound with no null branch. The collection id must match an existing
        // tab_collections row, or the foreign key rejects the insert.
        supportSQLiteStatement.bindLong(5, tabEntity.tabCollectionId);
        supportSQLiteStatement.bindLong(6, tabEntity.createdAt);
    }
}
