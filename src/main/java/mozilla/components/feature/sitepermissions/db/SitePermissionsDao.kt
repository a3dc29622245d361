/*
 * Queries on the stored permission rows, one row per origin, from a lookup by origin to a listing
 * that is loaded in pages.
 */
package mozilla.components.feature.sitepermissions.db

import androidx.paging.DataSource

/**
 * Data access object of the site_permissions table (implemented by SitePermissionsDao_Impl).
 */
interface SitePermissionsDao {
    fun insert(sitePermissions: SitePermissionsEntity): Long

    /**
     * Positions are the Int keys, so a pager loads rows in pages instead of all at once.
     */
    fun getSitePermissionsPaged(): DataSource.Factory<Int, SitePermissionsEntity>

    /**
     * The result is nullable because no row may match the origin.
     */
    fun getSitePermissionsBy(origin: String?): SitePermissionsEntity?

    fun deleteAllSitePermissions()

    fun deleteSitePermissions(sitePermissions: SitePermissionsEntity)

    fun update(sitePermissions: SitePermissionsEntity)
}
