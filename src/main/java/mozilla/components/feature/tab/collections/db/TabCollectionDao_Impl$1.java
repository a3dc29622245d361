/*
 * Binds a TabCollectionEntity to an INSERT into tab_collections, with parameters 1 to 4 matching
 * id, title, updated_at and created_at in the order of createQuery.
 */
package mozilla.components.feature.tab.collections.db;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TabCollectionDao_Impl$1 extends EntityInsertionAdapter {
  public TabCollectionDao_Impl$1(TabCollectionDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR ABORT INTO `tab_collections` (`id`,`title`,`updated_at`,`created_at`) VALUES (?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, Object value) {
    final TabCollectionEntity entity = (TabCollectionEntity) value;
    // A null id or title is bound as SQL NULL; the two timestamps are primitives and are always
    // bound.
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
  }
}
