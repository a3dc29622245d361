/*
 * Deletes one login by id and hands the storage's delete result back through the caller's
 * BooleanRef.
 */
package jp.co.cydador.kaito

import kotlin.jvm.internal.Ref

suspend fun deleteLogin(result : Ref.BooleanRef, id : String) {
    val passwordsStorage = KAITOKotlinBridge.core.passwordsStorage
    result.element = passwordsStorage.delete(id)
}
