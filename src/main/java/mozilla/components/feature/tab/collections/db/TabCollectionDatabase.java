/*
 * Room database that holds the saved tabs and the collections they belong to, with one DAO for
 * each table.
 */
package mozilla.components.feature.tab.collections.db;

import androidx.room.RoomDatabase;

/**
 * Room database of the tab collections; Room.databaseBuilder finds TabCollectionDatabase_Impl.
 */
public abstract class TabCollectionDatabase extends RoomDatabase {
    public abstract TabCollectionDao tabCollectionDao();

    public abstract TabDao tabDao();

    @Override
    public void clearAllTables() {
        // Both deletes run in one transaction, so a failure in the second rolls back the first.
        runInTransaction(() -> {
            // Tab rows point at a collection through tabCollectionId, so deleting them first
            // leaves no tab pointing at a removed collection.
            getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `tabs`");
            getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `tab_collections`");
        });
    }
}
