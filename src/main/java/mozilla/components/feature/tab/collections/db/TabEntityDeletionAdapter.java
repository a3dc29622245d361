/*
 * Deletes one tab row by primary key: bind puts the entity's id into the only placeholder of the
 * DELETE statement. A null id binds NULL, and since id = NULL is never true in SQL, no row is
 * deleted.
 */
package mozilla.components.feature.tab.collections.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TabEntityDeletionAdapter extends EntityDeletionOrUpdateAdapter {
    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        return "DELETE FROM `tabs` WHERE `id` = ?";
    }

    public TabEntityDeletionAdapter(TabCollectionDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object value) {
        TabEntity tabEntity = (TabEntity) value;
        if (tabEntity.id == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindLong(1, tabEntity.id.longValue());
        }
    }
}
