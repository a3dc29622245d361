/*
 * Stores one SitePermissionsEntity in an in-memory SitePermissionsDatabase and reads it back by
 * origin, as raw columns, after an update and through the paged data source.
 */
package mozilla.components.feature.sitepermissions.db

import androidx.room.Room
import mozilla.components.concept.engine.permission.SitePermissions.AutoplayStatus
import mozilla.components.concept.engine.permission.SitePermissions.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SitePermissionsDatabaseTest {
    @Test
    fun permissionsAreStoredByOriginWithTheirStatusIds() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SitePermissionsDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = db.sitePermissionsDao()
        val origin = "https://a.example:443"
        val saved = SitePermissionsEntity(
            origin, Status.BLOCKED, Status.NO_DECISION, Status.ALLOWED, Status.NO_DECISION, Status.NO_DECISION,
            Status.NO_DECISION, AutoplayStatus.BLOCKED, AutoplayStatus.ALLOWED, Status.NO_DECISION, Status.BLOCKED, 5,
        )
        dao.insert(saved)
        assertEquals(saved, dao.getSitePermissionsBy(origin))
        // An origin with no row gives null rather than an exception.
        assertNull(dao.getSitePermissionsBy("https://b.example:443"))
        db.openHelper.readableDatabase.query("SELECT location, microphone, autoplay_audible FROM site_permissions").use {
            it.moveToFirst()
            // The raw columns hold each status's id integer, so this pins the stored form to the
            // id, not a name or ordinal.
            assertEquals(listOf(Status.BLOCKED.id, Status.ALLOWED.id, AutoplayStatus.BLOCKED.id), (0..2).map(it::getInt))
        }

        // copy keeps the origin, so the update is written and read back under the same origin.
        val updated = saved.copy(camera = Status.ALLOWED, autoplayInaudible = AutoplayStatus.BLOCKED, savedAt = 6)
        dao.update(updated)
        assertEquals(updated, dao.getSitePermissionsBy(origin))
        // The cast holds only if the factory gives a SitePermissionsDataSource; loadRange(0, 10)
        // asks for up to ten rows from the start and gets the single one.
        assertEquals(listOf(updated), (dao.getSitePermissionsPaged().create() as SitePermissionsDataSource).loadRange(0, 10))
        db.close()
    }
}
