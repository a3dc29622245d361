/*
 * Deletes a saved login by id in a new coroutine and stores delete's boolean result in the shared
 * holder.
 */
package jp.co.cydador.kaito

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun CoroutineScope.deleteLogin(res: Ref.BooleanRef, id: String) = launch {
    // res changes only once this job has run, so callers must join it before reading.
    res.element = KAITOKotlinBridge.core.passwordsStorage.delete(id)
}
