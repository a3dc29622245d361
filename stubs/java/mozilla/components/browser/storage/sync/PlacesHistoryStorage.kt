// Stand-in for the browser framework's history storage (whose store is a native library): the visited
// pages kept in memory.
package mozilla.components.browser.storage.sync

import java.util.Collections

class PlacesHistoryStorage {
    val visits: MutableList<String> = Collections.synchronizedList(mutableListOf())

    suspend fun recordVisit(uri: String) {
        visits.add(uri)
    }

    suspend fun deleteEverything() {
        visits.clear()
    }
}
