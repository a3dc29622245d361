/*
 * Runs the query for getTabCollections and turns its rows into TabCollectionWithTabs objects, each
 * pairing a collection with its tabs. One transaction covers both the collection query and the
 * follow-up tabs query, so both read the same state. The cursor is walked twice. The first pass
 * gathers the distinct collection ids. The second pass, after the DAO has filled their tab lists,
 * builds the results in the query's order.
 */
package mozilla.components.feature.tab.collections.db;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TabCollectionDao_Impl$5 implements Callable {
  /**
   * This callable owns the query and releases it in finalize rather than after each call, because
   * the flow may run call repeatedly.
   */
  public final RoomSQLiteQuery statement;

  public final TabCollectionDao_Impl dao;

  public TabCollectionDao_Impl$5(final TabCollectionDao_Impl dao, final RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public final Object call() throws Exception {
    final RoomDatabase __db = dao.__db;
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, statement, true);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
        final LongSparseArray<ArrayList<TabEntity>> _collectionTabs = new LongSparseArray<ArrayList<TabEntity>>();
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            // Only the first occurrence of an id gets a list, so duplicate ids share one list.
            if (_collectionTabs.get(_tmpKey, null) == null) {
              _collectionTabs.put(_tmpKey, new ArrayList<TabEntity>());
            }
          }
        }
        // Rewinds to before the first row so that the second loop's moveToNext starts again at row
        // 0.
        _cursor.moveToPosition(-1);
        dao.__fetchRelationshiptabsAsmozillaComponentsFeatureTabCollectionsDbTabEntity(_collectionTabs);
        final List<TabCollectionWithTabs> _result = new ArrayList<TabCollectionWithTabs>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final TabCollectionWithTabs _item;
          final TabCollectionEntity _tmpCollection;
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final long _tmpUpdatedAt;
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
          final long _tmpCreatedAt;
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
          _tmpCollection = new TabCollectionEntity(_tmpId,_tmpTitle,_tmpUpdatedAt,_tmpCreatedAt);
          ArrayList<TabEntity> _tmpTabsCollection;
          // A row with a null id was never keyed in the first pass, so it gets a fresh empty list.
          // An id with no tabs already holds an empty list from the first pass.
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpTabsCollection = _collectionTabs.get(_cursor.getLong(_cursorIndexOfId), null);
          } else {
            _tmpTabsCollection = null;
          }
          if (_tmpTabsCollection == null) {
            _tmpTabsCollection = new ArrayList<TabEntity>();
          }
          _item = new TabCollectionWithTabs();
          _item.collection = _tmpCollection;
          _item.tabs = _tmpTabsCollection;
          _result.add(_item);
        }
        // The transaction is marked successful only after every row is built; an exception leaves
        // endTransaction to roll it back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final void finalize() {
    statement.release();
  }
}
