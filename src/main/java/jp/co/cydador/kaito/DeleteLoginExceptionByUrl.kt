/*
 * Looks up the login exception for an origin and deletes its entity through the database DAO.
 */
package jp.co.cydador.kaito

internal fun deleteLoginExceptionByUrl(url: String) {
    val le = KAITOKotlinBridge.core.loginExceptionStorage.findExceptionByOrigin(url)
    // If the origin has no stored exception, nothing is deleted.
    if (le != null) {
        KAITOKotlinBridge.core.loginExceptionStorage.database.value
            .loginExceptionDao().deleteLoginException(le.entity)
    }
}
