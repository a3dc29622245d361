/*
 * Binds an entity's fields to a twelve-parameter INSERT for site_permissions, which the DAO's
 * insert runs inside its transaction. Status fields are encoded through the DAO's statusConverter
 * so they match how rows are later decoded.
 */
package mozilla.components.feature.sitepermissions.db

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

class SitePermissionsEntityInsertionAdapter(
    private val dao: SitePermissionsDao_Impl,
    database: SitePermissionsDatabase,
) : EntityInsertionAdapter<SitePermissionsEntity>(database) {
    /**
     * With OR ABORT, a constraint conflict makes this statement throw instead of replacing or
     * skipping the row.
     */
    override fun createQuery(): String = "INSERT OR ABORT INTO `site_permissions` (`origin`,`location`,`notification`,`microphone`,`camera`,`bluetooth`,`local_storage`,`autoplay_audible`,`autoplay_inaudible`,`media_key_system_access`,`cross_origin_storage_access`,`saved_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: SitePermissionsEntity) {
        if (entity.origin == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, entity.origin)
        }
        // Parameter numbers follow the column order in createQuery; each status becomes an Int
        // code, widened to Long for bindLong.
        statement.bindLong(2, dao.statusConverter.toInt(entity.location).toLong())
        statement.bindLong(3, dao.statusConverter.toInt(entity.notification).toLong())
        statement.bindLong(4, dao.statusConverter.toInt(entity.microphone).toLong())
        statement.bindLong(5, dao.statusConverter.toInt(entity.camera).toLong())
        statement.bindLong(6, dao.statusConverter.toInt(entity.bluetooth).toLong())
        statement.bindLong(7, dao.statusConverter.toInt(entity.localStorage).toLong())
        // Autoplay values are stored directly as their id, while reads decode them with
        // toAutoplayStatus.
        statement.bindLong(8, entity.autoplayAudible.id.toLong())
        statement.bindLong(9, entity.autoplayInaudible.id.toLong())
        statement.bindLong(10, dao.statusConverter.toInt(entity.mediaKeySystemAccess).toLong())
        statement.bindLong(11, dao.statusConverter.toInt(entity.crossOriginStorageAccess).toLong())
        statement.bindLong(12, entity.savedAt)
    }
}
