/*
 * Deletes one site_permissions row by origin, binding only the entity's origin. A null origin
 * binds NULL, which matches no row because origin = NULL is never true in SQL.
 */
package mozilla.components.feature.sitepermissions.db

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement

class SitePermissionsEntityDeletionAdapter(
    database: SitePermissionsDatabase,
) : EntityDeletionOrUpdateAdapter<SitePermissionsEntity>(database) {
    override fun createQuery(): String = "DELETE FROM `site_permissions` WHERE `origin` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: SitePermissionsEntity) {
        if (entity.origin == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, entity.origin)
        }
    }
}
