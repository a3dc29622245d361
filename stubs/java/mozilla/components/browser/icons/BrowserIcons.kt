// Stand-in for the browser framework's BrowserIcons: the site icons it has cached, by URL, in memory.
package mozilla.components.browser.icons

import java.util.Collections

class BrowserIcons {
    val cached: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())

    fun clear() = cached.clear()
}
