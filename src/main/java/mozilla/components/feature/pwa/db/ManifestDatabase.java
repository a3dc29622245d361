package mozilla.components.feature.pwa.db;

import androidx.room.RoomDatabase;

/**
 * Room database of the web app manifests; Room.databaseBuilder finds ManifestDatabase_Impl.
 */
public abstract class ManifestDatabase extends RoomDatabase {
    public abstract ManifestDao manifestDao();

    @Override
    public void clearAllTables() {
        // One transaction, so the table is emptied entirely or left as it was.
        runInTransaction(() -> getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `manifests`"));
    }
}
