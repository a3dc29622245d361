/*
 * Binds an entity to an UPDATE that rewrites every column of the site_permissions row whose origin
 * equals the entity's origin. Parameters 1 to 12 set the columns in createQuery order, and
 * parameter 13 repeats the origin for the WHERE clause, so origin is written back as its own
 * value.
 */
package mozilla.components.feature.sitepermissions.db

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement

class SitePermissionsEntityUpdateAdapter(
    private val dao: SitePermissionsDao_Impl,
    database: SitePermissionsDatabase,
) : EntityDeletionOrUpdateAdapter<SitePermissionsEntity>(database) {
    /**
     * OR ABORT makes a constraint conflict throw; an origin that matches no row updates nothing
     * and raises no error.
     */
    override fun createQuery(): String = "UPDATE OR ABORT `site_permissions` SET `origin` = ?,`location` = ?,`notification` = ?,`microphone` = ?,`camera` = ?,`bluetooth` = ?,`local_storage` = ?,`autoplay_audible` = ?,`autoplay_inaudible` = ?,`media_key_system_access` = ?,`cross_origin_storage_access` = ?,`saved_at` = ? WHERE `origin` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: SitePermissionsEntity) {
        if (entity.origin == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, entity.origin)
        }
        // Statuses are encoded through the DAO's converter, as in the insertion adapter, and
        // widened to Long.
        statement.bindLong(2, dao.statusConverter.toInt(entity.location).toLong())
        statement.bindLong(3, dao.statusConverter.toInt(entity.notification).toLong())
        statement.bindLong(4, dao.statusConverter.toInt(entity.microphone).toLong())
        statement.bindLong(5, dao.statusConverter.toInt(entity.camera).toLong())
        statement.bindLong(6, dao.statusConverter.toInt(entity.bluetooth).toLong())
        statement.bindLong(7, dao.statusConverter.toInt(entity.localStorage).toLong())
        statement.bindLong(8, entity.autoplayAudible.id.toLong())
        statement.bindLong(9, entity.autoplayInaudible.id.toLong())
        statement.bindLong(10, dao.statusConverter.toInt(entity.mediaKeySystemAccess).toLong())
        statement.bindLong(11, dao.statusConverter.toInt(entity.crossOriginStorageAccess).toLong())
        statement.bindLong(12, entity.savedAt)
        // Parameter of the WHERE clause selecting the row to update.
        if (entity.origin == null) {
            // With a null origin the WHERE clause compares against NULL, which is never true, so
            // no row is updated.
            statement.bindNull(13)
        } else {
            statement.bindString(13, entity.origin)
        }
    }
}
