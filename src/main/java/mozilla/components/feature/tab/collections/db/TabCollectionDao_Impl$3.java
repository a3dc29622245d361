/*
 * Overwrites every column of a tab_collections row from a TabCollectionEntity; OR ABORT makes a
 * constraint conflict fail the statement.
 */
package mozilla.components.feature.tab.collections.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TabCollectionDao_Impl$3 extends EntityDeletionOrUpdateAdapter {
  public TabCollectionDao_Impl$3(TabCollectionDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "UPDATE OR ABORT `tab_collections` SET `id` = ?,`title` = ?,`updated_at` = ?,`created_at` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, Object value) {
    final TabCollectionEntity entity = (TabCollectionEntity) value;
    if (entity.id == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, entity.id);
    }
    if (entity.title == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, entity.title);
    }
    stmt.bindLong(3, entity.updatedAt);
    stmt.bindLong(4, entity.createdAt);
    // The id is bound twice, as the new value at 1 and the match key at 5, so the row keeps its
    // id. A null id matches no row and nothing changes.
    if (entity.id == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindLong(5, entity.id);
    }
  }
}
