/*
 * Implements TabCollectionDao with blocking insert, update and delete of tab_collections rows,
 * each in its own transaction through the adapter classes built in the constructor.
 * getTabCollections returns a Flow of collections with their tabs. The flow's callable reads the
 * collections and passes a map of their ids to the relationship fetch below, which fills each id's
 * list with its rows from tabs. That fetch splits large key sets into chunks so that no single IN
 * query exceeds the bind-parameter limit.
 */
package mozilla.components.feature.tab.collections.db;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;

import kotlinx.coroutines.flow.Flow;

public final class TabCollectionDao_Impl implements TabCollectionDao {
  /**
   * Shared by the adapters and by the query callable, which reads it to open its transaction.
   */
  public final RoomDatabase __db;

  public final TabCollectionDao_Impl$1 __insertionAdapterOfTabCollectionEntity;

  public final TabCollectionDao_Impl$2 __deletionAdapterOfTabCollectionEntity;

  public final TabCollectionDao_Impl$3 __updateAdapterOfTabCollectionEntity;

  public TabCollectionDao_Impl(TabCollectionDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTabCollectionEntity = new TabCollectionDao_Impl$1(__db);
    this.__deletionAdapterOfTabCollectionEntity = new TabCollectionDao_Impl$2(__db);
    this.__updateAdapterOfTabCollectionEntity = new TabCollectionDao_Impl$3(__db);
  }

  @Override
  public final long insertTabCollection(final TabCollectionEntity collection) {
    // Fails if this blocking call is made from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite assigns to the new row. Under OR ABORT a conflicting insert
      // throws, so the transaction is never marked successful.
      long _result = __insertionAdapterOfTabCollectionEntity.insertAndReturnId(collection);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final void deleteTabCollection(final TabCollectionEntity collection) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter's affected-row count is discarded, so deleting a missing collection passes
      // silently.
      __deletionAdapterOfTabCollectionEntity.handle(collection);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final void updateTabCollection(final TabCollectionEntity collection) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTabCollectionEntity.handle(collection);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final Flow getTabCollections() {
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM tab_collections\n"
            + "        ORDER BY created_at DESC\n"
            + "    ";
    // No arguments are bound; ORDER BY created_at DESC puts the newest collection first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both tables are observed because the results include tabs: a change to either reruns the
    // callable and emits a fresh list.
    final String[] _tables = {"tabs", "tab_collections"};
    return CoroutinesRoom.createFlow(__db, true, _tables, new TabCollectionDao_Impl$5(this, _statement));
  }

  /**
   * Fills the lists held in _map in place and returns nothing, so callers read the results through
   * the same map.
   */
  public final void __fetchRelationshiptabsAsmozillaComponentsFeatureTabCollectionsDbTabEntity(
      final LongSparseArray<ArrayList<TabEntity>> _map) {
    if (_map.size() == 0) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Too many keys for one query: fetch in chunks of at most 999 keys.
      LongSparseArray<ArrayList<TabEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<TabEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      // Example: 2500 keys go out as chunks of 999, 999 and 502. Each chunk holds the outer map's
      // own list objects, so rows added by the recursive calls land in the lists the caller reads.
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshiptabsAsmozillaComponentsFeatureTabCollectionsDbTabEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<TabEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshiptabsAsmozillaComponentsFeatureTabCollectionsDbTabEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `id`,`title`,`url`,`stat_file`,`tab_collection_id`,`created_at` FROM `tabs` WHERE `tab_collection_id` IN (");
    final int _inputSize = _map.size();
    // Adds one ? placeholder per key; the keys are then bound from index 1 in the map's key order.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // If the result lacks tab_collection_id, no row can be assigned, so every list stays as it
      // was.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "tab_collection_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed indices are valid only because they follow the column order written in the
      // SELECT above.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfTitle = 1;
      final int _cursorIndexOfUrl = 2;
      final int _cursorIndexOfStatFile = 3;
      final int _cursorIndexOfTabCollectionId = 4;
      final int _cursorIndexOfCreatedAt = 5;
      while(_cursor.moveToNext()) {
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows whose collection id is not a key of this map are skipped. Matching rows are
        // appended in cursor order, and the query has no ORDER BY.
        final ArrayList<TabEntity> _tmpRelation = _map.get(_tmpKey, null);
        if (_tmpRelation != null) {
          final TabEntity _item_1;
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
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final String _tmpStatFile;
          if (_cursor.isNull(_cursorIndexOfStatFile)) {
            _tmpStatFile = null;
          } else {
            _tmpStatFile = _cursor.getString(_cursorIndexOfStatFile);
          }
          final long _tmpTabCollectionId;
          _tmpTabCollectionId = _cursor.getLong(_cursorIndexOfTabCollectionId);
          final long _tmpCreatedAt;
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
          _item_1 = new TabEntity(_tmpId,_tmpTitle,_tmpUrl,_tmpStatFile,_tmpTabCollectionId,_tmpCreatedAt);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
