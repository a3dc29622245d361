/*
 * Builds a new SitePermissionsDataSource each time the paging library asks for one; every source
 * shares one query and the DAO whose database and converter it uses.
 */
package mozilla.components.feature.sitepermissions.db

import androidx.paging.DataSource
import androidx.room.RoomSQLiteQuery

class SitePermissionsPagingFactory(
    internal val dao: SitePermissionsDao_Impl,
    statement: RoomSQLiteQuery,
) : DataSource.Factory<Int, SitePermissionsEntity>() {
    private val statement: RoomSQLiteQuery

    override fun create(): DataSource<Int, SitePermissionsEntity> {
        return SitePermissionsDataSource(this, dao.db, statement, "site_permissions")
    }

    init {
        this.statement = statement
    }
}
