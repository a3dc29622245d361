/*
 * Declares three events for site permission prompts, all sent in the "events" ping: one when a
 * prompt appears, one when permissions are granted and one when they are denied. Each event is
 * paired with an extras data class that holds an optional permissions string, and its
 * toExtraRecord supplies the key-value map when the event is recorded. The key list given to each
 * event and the key each toExtraRecord writes are the same "permissions" string, so the two must
 * be changed together.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.EventExtras
import mozilla.telemetry.glean.private_.EventMetricType

object SitePermissions {
    /**
     * User grants any of the requested site permissions.
     *
     * The `permissions` extra key holds which permissions were granted.
     */
    @get:JvmName("permissionsAllowed")
    val permissionsAllowed: EventMetricType<PermissionsAllowedExtra> by lazy {
        // The second argument lists the extra keys this event accepts; it must match the key
        // written by PermissionsAllowedExtra.
        EventMetricType(
                CommonMetricData(
                    category = "site_permissions",
                    name = "permissions_allowed",
                    sendInPings = listOf("events"),
                    lifetime = Lifetime.PING,
                    disabled = false
                ),
            listOf("permissions")
        )
    }

    data class PermissionsAllowedExtra(
        val permissions: String? = null
    ) : EventExtras {
        /**
         * Builds a nullable map and adds permissions only when it is non-null, then maps to
         * non-null values. Since no null is ever inserted, the !! cannot throw, and
         * PermissionsAllowedExtra() gives an empty map.
         */
        override fun toExtraRecord() = mutableMapOf<String, String?>().also { map ->
            if (permissions != null) {
                map["permissions"] = permissions
            }
        }
            .mapValues { it.value!! }
    }

    /**
     * User denies any of the requested site permissions.
     *
     * The `permissions` extra key holds which permissions were denied.
     */
    @get:JvmName("permissionsDenied")
    val permissionsDenied: EventMetricType<PermissionsDeniedExtra> by lazy {
        EventMetricType(
                CommonMetricData(
                    category = "site_permissions",
                    name = "permissions_denied",
                    sendInPings = listOf("events"),
                    lifetime = Lifetime.PING,
                    disabled = false
                ),
            listOf("permissions")
        )
    }

    data class PermissionsDeniedExtra(
        val permissions: String? = null
    ) : EventExtras {
        /**
         * Same pattern as the allowed case: a non-null value p yields the entry permissions → p,
         * and null yields no entry.
         */
        override fun toExtraRecord() = mutableMapOf<String, String?>().also { map ->
            if (permissions != null) {
                map["permissions"] = permissions
            }
        }
            .mapValues { it.value!! }
    }

    /**
     * A site permissions prompt is shown.
     *
     * The `permissions` extra key holds which permissions were requested.
     */
    @get:JvmName("promptShown")
    val promptShown: EventMetricType<PromptShownExtra> by lazy {
        EventMetricType(
                CommonMetricData(
                    category = "site_permissions",
                    name = "prompt_shown",
                    sendInPings = listOf("events"),
                    lifetime = Lifetime.PING,
                    disabled = false
                ),
            listOf("permissions")
        )
    }

    data class PromptShownExtra(
        val permissions: String? = null
    ) : EventExtras {
        /**
         * Same pattern again; only the event this extra belongs to differs.
         */
        override fun toExtraRecord() = mutableMapOf<String, String?>().also { map ->
            if (permissions != null) {
                map["permissions"] = permissions
            }
        }
            .mapValues { it.value!! }
    }

}
