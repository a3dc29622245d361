/*
 * Deletes a tab collection by its id alone; the entity's other fields are ignored.
 */
package mozilla.components.feature.tab.collections.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TabCollectionDao_Impl$2 extends EntityDeletionOrUpdateAdapter {
  public TabCollectionDao_Impl$2(TabCollectionDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `tab_collections` WHERE `id` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, Object value) {
    final Long id = ((TabCollectionEntity) value).id;
    // A null id binds NULL, and since `id = NULL` is never true in SQL, such an entity deletes no
    // row.
    if (id == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, id);
    }
  }
}
