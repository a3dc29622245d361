// Stand-in for the browser framework's saved logins (concept-storage): a stored login, and the entry
// that adds or updates one.
package mozilla.components.concept.storage

data class Login(
    val guid: String,
    val username: String,
    val password: String,
    val origin: String,
    val formActionOrigin: String? = null,
    val httpRealm: String? = null,
)

data class LoginEntry(
    val origin: String,
    val formActionOrigin: String? = null,
    val httpRealm: String? = null,
    val username: String,
    val password: String,
)
