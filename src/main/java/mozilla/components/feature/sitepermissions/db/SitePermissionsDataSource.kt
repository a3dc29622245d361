/*
 * Turns pages of site_permissions rows into entities for a paged list. The LimitOffsetDataSource
 * base runs the query one LIMIT/OFFSET window at a time and passes each window's cursor to
 * convertRows. convertRows decodes the status columns with the statusConverter reached through the
 * factory's DAO. The table names given to the constructor are the tables whose changes invalidate
 * this source, after which the factory creates a new one.
 */
package mozilla.components.feature.sitepermissions.db

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetDataSource
import androidx.room.util.CursorUtil
import mozilla.components.concept.engine.permission.SitePermissions

/**
 * factory gives access to the DAO and its converter; the false passed to the base means the count
 * and page queries are not wrapped in a transaction.
 */
class SitePermissionsDataSource(
    private val factory: SitePermissionsPagingFactory,
    db: RoomDatabase,
    sql: RoomSQLiteQuery,
    vararg tables: String,
) : LimitOffsetDataSource<SitePermissionsEntity>(db, sql, false, *tables) {
    /**
     * Decodes every row of one window's cursor in cursor order, which is the query's saved_at
     * descending order; an empty window gives an empty list.
     */
    public override fun convertRows(cursor: Cursor): MutableList<SitePermissionsEntity> {
        // Indexes are looked up by column name once per window and reused for each row; a missing
        // column throws here.
        val originColIndex = CursorUtil.getColumnIndexOrThrow(cursor, "origin")
        val locationColIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location")
        val notificationColIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notification")
        val microphoneColIndex = CursorUtil.getColumnIndexOrThrow(cursor, "microphone")
        val cameraColIndex = CursorUtil.getColumnIndexOrThrow(cursor, "camera")
        val bluetoothColIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bluetooth")
        val localStorageColIndex = CursorUtil.getColumnIndexOrThrow(cursor, "local_storage")
        val autoplayAudibleColIndex = CursorUtil.getColumnIndexOrThrow(cursor, "autoplay_audible")
        val autoplayInaudibleColIndex = CursorUtil.getColumnIndexOrThrow(cursor, "autoplay_inaudible")
        val mediaKeySystemAccessColIndex = CursorUtil.getColumnIndexOrThrow(cursor, "media_key_system_access")
        val crossOriginStorageAccessColIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cross_origin_storage_access")
        val savedAtColIndex = CursorUtil.getColumnIndexOrThrow(cursor, "saved_at")
        // Sized to the row count of this window, e.g. 20 for a page of 20 rows, so adding rows
        // never has to grow the list.
        val _result = ArrayList<SitePermissionsEntity>(cursor.count)
        // moveToNext advances from the cursor's current position until it passes the last row.
        while (cursor.moveToNext()) {
            val _item: SitePermissionsEntity
            val _tmpOrigin: String?
            if (cursor.isNull(originColIndex)) {
                _tmpOrigin = null
            } else {
                _tmpOrigin = cursor.getString(originColIndex)
            }
            val _tmpLocation: SitePermissions.Status
            val _tmp: Int
            _tmp = cursor.getInt(locationColIndex)
            // The converter belongs to the DAO that owns the factory, so paged rows decode exactly
            // as in getSitePermissionsBy; a code it maps to null throws through !!.
            _tmpLocation = factory.dao.statusConverter.toStatus(_tmp)!!
            val _tmpNotification: SitePermissions.Status
            val _tmp_1: Int
            _tmp_1 = cursor.getInt(notificationColIndex)
            _tmpNotification = factory.dao.statusConverter.toStatus(_tmp_1)!!
            val _tmpMicrophone: SitePermissions.Status
            val _tmp_2: Int
            _tmp_2 = cursor.getInt(microphoneColIndex)
            _tmpMicrophone = factory.dao.statusConverter.toStatus(_tmp_2)!!
            val _tmpCamera: SitePermissions.Status
            val _tmp_3: Int
            _tmp_3 = cursor.getInt(cameraColIndex)
            _tmpCamera = factory.dao.statusConverter.toStatus(_tmp_3)!!
            val _tmpBluetooth: SitePermissions.Status
            val _tmp_4: Int
            _tmp_4 = cursor.getInt(bluetoothColIndex)
            _tmpBluetooth = factory.dao.statusConverter.toStatus(_tmp_4)!!
            val _tmpLocalStorage: SitePermissions.Status
            val _tmp_5: Int
            _tmp_5 = cursor.getInt(localStorageColIndex)
            _tmpLocalStorage = factory.dao.statusConverter.toStatus(_tmp_5)!!
            val _tmpAutoplayAudible: SitePermissions.AutoplayStatus
            val _tmp_6: Int
            _tmp_6 = cursor.getInt(autoplayAudibleColIndex)
            // Autoplay values use toAutoplayStatus, taken without a null check.
            _tmpAutoplayAudible = factory.dao.statusConverter.toAutoplayStatus(_tmp_6)
            val _tmpAutoplayInaudible: SitePermissions.AutoplayStatus
            val _tmp_7: Int
            _tmp_7 = cursor.getInt(autoplayInaudibleColIndex)
            _tmpAutoplayInaudible = factory.dao.statusConverter.toAutoplayStatus(_tmp_7)
            val _tmpMediaKeySystemAccess: SitePermissions.Status
            val _tmp_8: Int
            _tmp_8 = cursor.getInt(mediaKeySystemAccessColIndex)
            _tmpMediaKeySystemAccess = factory.dao.statusConverter.toStatus(_tmp_8)!!
            val _tmpCrossOriginStorageAccess: SitePermissions.Status
            val _tmp_9: Int
            _tmp_9 = cursor.getInt(crossOriginStorageAccessColIndex)
            _tmpCrossOriginStorageAccess = factory.dao.statusConverter.toStatus(_tmp_9)!!
            val _tmpSavedAt: Long
            // saved_at is read as a raw Long, the same value the query sorts on.
            _tmpSavedAt = cursor.getLong(savedAtColIndex)
            _item = SitePermissionsEntity(
                origin = _tmpOrigin,
                location = _tmpLocation,
                notification = _tmpNotification,
                microphone = _tmpMicrophone,
                camera = _tmpCamera,
                bluetooth = _tmpBluetooth,
                localStorage = _tmpLocalStorage,
                autoplayAudible = _tmpAutoplayAudible,
                autoplayInaudible = _tmpAutoplayInaudible,
                mediaKeySystemAccess = _tmpMediaKeySystemAccess,
                crossOriginStorageAccess = _tmpCrossOriginStorageAccess,
                savedAt = _tmpSavedAt,
            )
            _result.add(_item)
        }
        return _result
    }
}
