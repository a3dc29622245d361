// Stand-in for the browser framework's site-permissions storage: it hands on to the project's own Room
// database of site permissions (mozilla.components.feature.sitepermissions.db). Private sessions are
// not kept apart (the app asks only for normal ones).
package mozilla.components.feature.sitepermissions

import android.content.Context
import androidx.room.Room
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mozilla.components.concept.engine.permission.SitePermissions
import mozilla.components.feature.sitepermissions.db.SitePermissionsDatabase
import mozilla.components.feature.sitepermissions.db.SitePermissionsEntity

class OnDiskSitePermissionsStorage(context: Context) {
    val database: Lazy<SitePermissionsDatabase> = lazy {
        Room.databaseBuilder(context, SitePermissionsDatabase::class.java, "site_permissions_database").build()
    }

    private val dao get() = database.value.sitePermissionsDao()

    suspend fun findSitePermissionsBy(origin: String, private: Boolean): SitePermissions? =
        withContext(Dispatchers.IO) { dao.getSitePermissionsBy(origin)?.toSitePermissions() }

    suspend fun add(sitePermissions: SitePermissions, private: Boolean) {
        withContext(Dispatchers.IO) { dao.insert(sitePermissions.toEntity()) }
    }

    suspend fun updateSitePermissions(sitePermissions: SitePermissions, private: Boolean) {
        withContext(Dispatchers.IO) { dao.update(sitePermissions.toEntity()) }
    }

    private fun SitePermissions.toEntity() = SitePermissionsEntity(
        origin, location, notification, microphone, camera, bluetooth, localStorage, autoplayAudible,
        autoplayInaudible, mediaKeySystemAccess, crossOriginStorageAccess, savedAt,
    )

    private fun SitePermissionsEntity.toSitePermissions() = SitePermissions(
        origin!!, location, notification, microphone, camera, bluetooth, localStorage, autoplayAudible,
        autoplayInaudible, mediaKeySystemAccess, crossOriginStorageAccess, savedAt,
    )
}
