/*
 * Inserts and deletes single tab rows, wrapping each adapter call in its own transaction on the
 * database passed to the constructor. Each method asserts it is not inside a suspending
 * transaction, then begins a transaction. It marks the transaction successful only after the
 * adapter returns and always ends it in finally, so an exception rolls the write back.
 */
package mozilla.components.feature.tab.collections.db;

import androidx.room.RoomDatabase;

public final class TabDao_Impl implements TabDao {
    public final RoomDatabase __db;
    public final TabEntityDeletionAdapter __deletionAdapterOfTabEntity;
    public final TabEntityInsertionAdapter __insertionAdapterOfTabEntity;

    public TabDao_Impl(TabCollectionDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfTabEntity = new TabEntityInsertionAdapter(roomDatabase);
        this.__deletionAdapterOfTabEntity = new TabEntityDeletionAdapter(roomDatabase);
    }

    @Override // mozilla.components.feature.tab.collections.db.TabDao
    public final long insertTab(final TabEntity tabEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the new row id; when the entity's id is null, AUTOINCREMENT assigns it.
            long insertAndReturnId = this.__insertionAdapterOfTabEntity.insertAndReturnId(tabEntity);
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // mozilla.components.feature.tab.collections.db.TabDao
    public final void deleteTab(final TabEntity tabEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfTabEntity.handle(tabEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
