package mozilla.components.feature.sitepermissions.db

import androidx.room.RoomDatabase

/**
 * Room database of the site permissions; Room.databaseBuilder finds SitePermissionsDatabase_Impl.
 */
abstract class SitePermissionsDatabase : RoomDatabase() {
    abstract fun sitePermissionsDao(): SitePermissionsDao

    /**
     * One transaction, so a failed delete leaves the table unchanged.
     */
    override fun clearAllTables() = runInTransaction(Runnable {
        openHelper.writableDatabase.execSQL("DELETE FROM `site_permissions`")
    })
}
