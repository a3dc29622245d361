/*
 * Starts the login-exception deletion for a URL on the IO dispatcher in the global scope and
 * returns the Job without waiting.
 */
package jp.co.cydador.kaito

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@DelicateCoroutinesApi
internal fun deleteLoginExceptionAsync(url: String) = GlobalScope.launch(Dispatchers.IO) {
    deleteLoginExceptionByUrl(url)
}
