// Stand-in for the browser engine API's Engine (concept-engine): the engine as the app asks it to
// clear browsing data; BrowsingData names what is to be cleared.
package mozilla.components.concept.engine

interface Engine {
    fun clearData(
        data: BrowsingData,
        host: String? = null,
        onSuccess: () -> Unit = {},
        onError: (Throwable) -> Unit = {},
    )

    data class BrowsingData(val types: Int) {
        companion object {
            const val ALL_CACHES: Int = 1 shl 1

            fun select(vararg types: Int) = BrowsingData(types.fold(0) { all, type -> all or type })
        }
    }
}
