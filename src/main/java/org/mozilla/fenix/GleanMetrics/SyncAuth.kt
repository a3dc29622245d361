/*
 * Exposes eleven event metrics with no extras as lazily resolved properties; the first read of a
 * property fetches its backing top-level value, and later reads return the same instance without
 * evaluating it again.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.private_.EventMetricType
import mozilla.telemetry.glean.private_.NoExtras

public object SyncAuth {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still get one instance;
     * JvmName names the Java getter closed() instead of getClosed().
     */
    @get:JvmName("closed")
    public val closed: EventMetricType<NoExtras> by lazy { SyncAuthClosed }

    @get:JvmName("opened")
    public val opened: EventMetricType<NoExtras> by lazy { SyncAuthOpened }

    @get:JvmName("otherExternal")
    public val otherExternal: EventMetricType<NoExtras> by lazy { SyncAuthOtherExternal }

    @get:JvmName("paired")
    public val paired: EventMetricType<NoExtras> by lazy { SyncAuthPaired }

    @get:JvmName("recovered")
    public val recovered: EventMetricType<NoExtras> by lazy { SyncAuthRecovered }

    @get:JvmName("scanPairing")
    public val scanPairing: EventMetricType<NoExtras> by lazy { SyncAuthScanPairing }

    @get:JvmName("signIn")
    public val signIn: EventMetricType<NoExtras> by lazy { SyncAuthSignIn }

    @get:JvmName("signOut")
    public val signOut: EventMetricType<NoExtras> by lazy { SyncAuthSignOut }

    @get:JvmName("signUp")
    public val signUp: EventMetricType<NoExtras> by lazy { SyncAuthSignUp }

    @get:JvmName("useEmail")
    public val useEmail: EventMetricType<NoExtras> by lazy { SyncAuthUseEmail }

    @get:JvmName("useEmailProblem")
    public val useEmailProblem: EventMetricType<NoExtras> by lazy { SyncAuthUseEmailProblem }
}
