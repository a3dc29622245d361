/*
 * Drives TabCollectionDatabase's collection and tab DAOs in an in-memory database inside
 * runBlocking, because tabCollections is a Flow and first() takes its current value. Each step
 * inserts, updates or deletes, then reads the whole list again.
 */
package mozilla.components.feature.tab.collections.db

import androidx.room.Room
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TabCollectionDatabaseTest {
    @Test
    fun collectionIsReadBackWithItsTabsUpdatedAndDeletedWithThem() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TabCollectionDatabase::class.java)
            .allowMainThreadQueries().build()
        val collections = db.tabCollectionDao()
        // The null id lets Room assign one; the returned id is then the collection key for both
        // tabs.
        val work = collections.insertTabCollection(TabCollectionEntity(null, "Work", 10, 10))
        db.tabDao().insertTab(TabEntity(null, "A", "https://a.example/", "a.state", work, 11))
        db.tabDao().insertTab(TabEntity(null, "B", "https://b.example/", "b.state", work, 12))
        collections.insertTabCollection(TabCollectionEntity(null, "Empty", 20, 20))

        var read = collections.tabCollections.first()
        // The order follows the fourth constructor value, highest first: 20 before 10. The update
        // keeps that value at 10 while raising the third to 30, and the order stays.
        assertEquals(listOf("Empty", "Work"), read.map { it.collection.title })
        // A collection without tabs still comes back, with an empty list.
        assertEquals(listOf<TabEntity>(), read[0].tabs)
        assertEquals(listOf("a.state", "b.state"), read[1].tabs.map { it.stateFile })
        assertEquals(listOf(work, work), read[1].tabs.map { it.tabCollectionId })

        collections.updateTabCollection(TabCollectionEntity(work, "Renamed", 30, 10))
        read = collections.tabCollections.first()
        assertEquals(listOf("Empty", "Renamed"), read.map { it.collection.title })
        assertEquals(2, read[1].tabs.size)

        collections.deleteTabCollection(read[1].collection)
        assertEquals(listOf("Empty"), collections.tabCollections.first().map { it.collection.title })
        // The raw count shows that deleting the collection also removed its two tabs.
        db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM tabs").use {
            it.moveToFirst()
            assertEquals(0, it.getInt(0))
        }
        db.close()
    }
}
