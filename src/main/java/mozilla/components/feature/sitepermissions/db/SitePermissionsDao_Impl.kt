/*
 * Implements the site permission DAO with Room, running each write in its own transaction and
 * decoding query rows from cursors. Writes go through three entity adapters and one shared
 * delete-all statement, all built once against the same database; the insertion and update
 * adapters receive this object so they can use statusConverter. Reads either fetch one row by
 * origin or hand a fixed query to SitePermissionsPagingFactory, whose data sources decode rows
 * with this same converter. Every method that touches the database directly first checks that it
 * is not running inside a suspending transaction.
 */
package mozilla.components.feature.sitepermissions.db

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import mozilla.components.concept.engine.permission.SitePermissions

class SitePermissionsDao_Impl(database: SitePermissionsDatabase) : SitePermissionsDao {
    /**
     * The one converter between stored integers and permission statuses; adapters and paged data
     * sources reach it through this DAO, so every path encodes and decodes the same way.
     */
    internal val statusConverter: StatusConverter = StatusConverter()

    /**
     * Exposed so SitePermissionsPagingFactory can pass it to each data source it creates.
     */
    internal val db: RoomDatabase = database
    
    private val insertionAdapterOfSitePermissionsEntity = SitePermissionsEntityInsertionAdapter(this, database)
    private val deletionAdapterOfSitePermissionsEntity = SitePermissionsEntityDeletionAdapter(database)
    private val updateAdapterOfSitePermissionsEntity = SitePermissionsEntityUpdateAdapter(this, database)
    private val preparedStmtOfDeleteAllSitePermissions = DeleteAllSitePermissionsStatement(database)

    /**
     * Returns the row id the adapter reports for the new row. The adapter's INSERT OR ABORT throws
     * on a constraint conflict, and the finally block then ends a transaction that was never
     * marked successful, so nothing is kept.
     */
    override fun insert(sitePermissions: SitePermissionsEntity): Long {
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            val id = insertionAdapterOfSitePermissionsEntity.insertAndReturnId(sitePermissions)
            db.setTransactionSuccessful()
            return id
        } finally {
            db.endTransaction()
        }
    }

    override fun getSitePermissionsPaged(): SitePermissionsPagingFactory {
        // The query has no arguments, hence a count of 0; saved_at descending puts the most
        // recently saved entry first in the paged list.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM site_permissions ORDER BY saved_at DESC", 0);
        return SitePermissionsPagingFactory(this, statement)
        }

    /**
     * Looks up at most one row by exact origin and decodes it into an entity, or returns null when
     * no row matches.
     */
    override fun getSitePermissionsBy(origin: String?): SitePermissionsEntity? {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM site_permissions where origin =? LIMIT 1", 1)
        if (origin == null) {
            // In SQL, origin = NULL is never true, so a null origin finds no row and the method
            // returns null.
            statement.bindNull(1)
        } else {
            statement.bindString(1, origin)
        }
        db.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(db, statement, false)
        return try {
            // Column positions are resolved by name once, before reading; a missing column throws
            // here instead of reading the wrong field.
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
            
            // moveToFirst is false on an empty result, which is how an unknown origin becomes
            // null.
            val result: SitePermissionsEntity? = if (cursor.moveToFirst()) {
                val _origin: String? = if (cursor.isNull(originColIndex)) null else cursor.getString(originColIndex)
                val _location: SitePermissions.Status
                val _tmp: Int
                _tmp = cursor.getInt(locationColIndex)
                // The !! turns a stored code that the converter maps to null into a
                // NullPointerException; the same holds for every Status column below.
                _location = statusConverter.toStatus(_tmp)!!
                val _notification: SitePermissions.Status
                val _tmp_1: Int
                _tmp_1 = cursor.getInt(notificationColIndex)
                _notification = statusConverter.toStatus(_tmp_1)!!
                val _microphone: SitePermissions.Status
                val _tmp_2: Int
                _tmp_2 = cursor.getInt(microphoneColIndex)
                _microphone = statusConverter.toStatus(_tmp_2)!!
                val _camera: SitePermissions.Status
                val _tmp_3: Int
                _tmp_3 = cursor.getInt(cameraColIndex)
                _camera = statusConverter.toStatus(_tmp_3)!!
                val _bluetooth: SitePermissions.Status
                val _tmp_4: Int
                _tmp_4 = cursor.getInt(bluetoothColIndex)
                _bluetooth = statusConverter.toStatus(_tmp_4)!!
                val _localStorage: SitePermissions.Status
                val _tmp_5: Int
                _tmp_5 = cursor.getInt(localStorageColIndex)
                _localStorage = statusConverter.toStatus(_tmp_5)!!
                val _autoplayAudible: SitePermissions.AutoplayStatus
                val _tmp_6: Int
                _tmp_6 = cursor.getInt(autoplayAudibleColIndex)
                // Autoplay columns use a separate converter method, whose result is taken without
                // a null check.
                _autoplayAudible = statusConverter.toAutoplayStatus(_tmp_6)
                val _autoplayInaudible: SitePermissions.AutoplayStatus
                val _tmp_7: Int
                _tmp_7 = cursor.getInt(autoplayInaudibleColIndex)
                _autoplayInaudible = statusConverter.toAutoplayStatus(_tmp_7)
                val _mediaKeySystemAccess: SitePermissions.Status
                val _tmp_8: Int
                _tmp_8 = cursor.getInt(mediaKeySystemAccessColIndex)
                _mediaKeySystemAccess = statusConverter.toStatus(_tmp_8)!!
                val _crossOriginStorageAccess: SitePermissions.Status
                val _tmp_9: Int
                _tmp_9 = cursor.getInt(crossOriginStorageAccessColIndex)
                _crossOriginStorageAccess = statusConverter.toStatus(_tmp_9)!!
                val _savedAt: Long
                _savedAt = cursor.getLong(savedAtColIndex)
                val _result = SitePermissionsEntity(
                    origin = _origin,
                    location = _location,
                    notification = _notification,
                    microphone = _microphone,
                    camera = _camera,
                    bluetooth = _bluetooth,
                    localStorage = _localStorage,
                    autoplayAudible = _autoplayAudible,
                    autoplayInaudible = _autoplayInaudible,
                    mediaKeySystemAccess = _mediaKeySystemAccess,
                    crossOriginStorageAccess = _crossOriginStorageAccess,
                    savedAt = _savedAt,
                )
                _result
            } else {
                null
            }
            result
        } finally {
            // Runs even if decoding throws, so the cursor is closed and the pooled query released
            // on every path.
            cursor.close()
            statement.release()
        }
    }

    override fun deleteAllSitePermissions() {
        db.assertNotSuspendingTransaction()
        val stmt = preparedStmtOfDeleteAllSitePermissions.acquire()
        db.beginTransaction()
        try {
            // Removes every row; the affected-row count this returns is not used.
            stmt.executeUpdateDelete()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
            // Released only after the transaction ends, on both success and failure, so the next
            // call can reuse the compiled statement.
            preparedStmtOfDeleteAllSitePermissions.release(stmt)
        }
    }

    /**
     * Deletes the row whose origin matches the entity's origin; no other field of the entity plays
     * a part, and the handled-row count is discarded.
     */
    override fun deleteSitePermissions(sitePermissions: SitePermissionsEntity) {
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            deletionAdapterOfSitePermissionsEntity.handle(sitePermissions)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Overwrites the row with the same origin using every field of the entity; if the update
     * throws, the transaction is never marked successful and rolls back.
     */
    override fun update(sitePermissions: SitePermissionsEntity) {
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            updateAdapterOfSitePermissionsEntity.handle(sitePermissions)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
