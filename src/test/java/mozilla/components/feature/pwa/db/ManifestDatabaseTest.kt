/*
 * Opens ManifestDatabase through Room on named files. open builds it with main-thread queries
 * allowed, since the test queries on its own thread, and existing plants a table with raw SQL
 * before Room ever sees the file. The test writes a row and reads it after reopening, then opens
 * two such planted files.
 */
package mozilla.components.feature.pwa.db

import android.content.Context
import androidx.room.Room
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ManifestDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun open(name: String) =
        Room.databaseBuilder(context, ManifestDatabase::class.java, name).allowMainThreadQueries().build()

    private fun existing(name: String, table: String) =
        context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null).use { it.execSQL(table) }

    @Test
    fun databaseIsCreatedReopenedAndItsSchemaValidated() {
        val db = open("manifests")
        db.openHelper.writableDatabase.execSQL(
            "INSERT INTO manifests (manifest, start_url, scope, has_share_targets, created_at, updated_at, used_at) " +
                "VALUES (?, ?, NULL, 0, 1, 2, 3)",
            arrayOf("{}", "https://app.example/"),
        )
        db.close()
        // Same name, same file: the row read back shows the data persisted and the reopen passed
        // Room's checks.
        val reopened = open("manifests")
        reopened.openHelper.readableDatabase.query("SELECT start_url, used_at FROM manifests").use {
            assertTrue(it.moveToFirst())
            assertEquals("https://app.example/", it.getString(0))
            assertEquals(3, it.getInt(1))
        }
        reopened.close()

        // A file that holds other tables gets the manifests table, which then validates.
        existing("other", "CREATE TABLE notes (text TEXT)")
        val other = open("other")
        // Getting the database is what makes Room open and validate the file; the query proves the
        // table now exists.
        other.openHelper.writableDatabase.query("SELECT COUNT(*) FROM manifests").close()
        other.close()

        // The planted file is still at version 0, so Room runs its create statements; their IF NOT
        // EXISTS leaves this manifests table, which lacks used_at, in place, and validation of the
        // non-empty file then throws.
        existing("old", "CREATE TABLE manifests (manifest TEXT NOT NULL, start_url TEXT NOT NULL PRIMARY KEY, " +
            "scope TEXT, has_share_targets INTEGER NOT NULL, created_at INTEGER NOT NULL, updated_at INTEGER NOT NULL)")
        val e = assertThrows(IllegalStateException::class.java) { open("old").openHelper.writableDatabase }
        assertTrue(e.message, e.message!!.contains("manifests(mozilla.components.feature.pwa.db.ManifestEntity)"))
    }
}
