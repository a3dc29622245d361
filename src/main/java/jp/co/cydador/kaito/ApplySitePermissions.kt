/*
 * Pushes six site lists from CustomPolicy into site permission storage through
 * KAITOKotlinBridge.updatePermissionsStorage. For each of location, camera and microphone, one
 * list is marked allowed and another blocked.
 */
package jp.co.cydador.kaito

import jp.co.cydador.kaito.policy.CustomPolicy
import mozilla.components.concept.engine.permission.SitePermissions
import mozilla.components.concept.engine.permission.SitePermissionsStorage

internal suspend fun applySitePermissions() {
    val m = SitePermissionsStorage.Permission.MICROPHONE
    val c = SitePermissionsStorage.Permission.CAMERA
    val g = SitePermissionsStorage.Permission.LOCATION

    val b = SitePermissions.Status.BLOCKED
    val a = SitePermissions.Status.ALLOWED

    // Each suspend call finishes before the next one starts. For every permission, the allow list
    // is written before the deny list, so a site in both lists gets the blocked call last.
    KAITOKotlinBridge.updatePermissionsStorage(CustomPolicy.KAITO_GEO_ALLOW_SITES, g, a)
    KAITOKotlinBridge.updatePermissionsStorage(CustomPolicy.KAITO_GEO_DENY_SITES, g, b)

    KAITOKotlinBridge.updatePermissionsStorage(CustomPolicy.KAITO_CAMERA_ALLOW_SITES, c, a)
    KAITOKotlinBridge.updatePermissionsStorage(CustomPolicy.KAITO_CAMERA_DENY_SITES, c, b)

    KAITOKotlinBridge.updatePermissionsStorage(CustomPolicy.KAITO_MIC_ALLOW_SITES, m, a)
    KAITOKotlinBridge.updatePermissionsStorage(CustomPolicy.KAITO_MIC_DENY_SITES, m, b)
}
