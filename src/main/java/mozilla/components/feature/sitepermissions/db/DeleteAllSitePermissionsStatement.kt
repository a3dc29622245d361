/*
 * Supplies the shared, reusable SQL statement that removes every row from site_permissions.
 */
package mozilla.components.feature.sitepermissions.db

import androidx.room.SharedSQLiteStatement

class DeleteAllSitePermissionsStatement(
    database: SitePermissionsDatabase,
) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM site_permissions"
}
