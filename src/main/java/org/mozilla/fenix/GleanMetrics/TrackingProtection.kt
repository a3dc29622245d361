package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.private_.EventExtras
import mozilla.telemetry.glean.private_.EventMetricType
import mozilla.telemetry.glean.private_.NoExtras

/**
 * All the metrics related to Tracking Protection
 */
object TrackingProtection {
    /**
     * [TrackingProtection.tcpCfrExplicitDismissal] :
     *
     * Recorded when a user explicitly dismisses the tracking protection CFR.
     */
    @get:JvmName("tcpCfrExplicitDismissal")
    val tcpCfrExplicitDismissal: EventMetricType<NoExtras> by lazy { tcpCfrExplicitDismissalInit() }

    /**
     * [TrackingProtection.tcpCfrShown] :
     *
     * Recorded when a user is shown the tracking protection CFR.
     */
    @get:JvmName("tcpCfrShown")
    val tcpCfrShown: EventMetricType<NoExtras> by lazy { tcpCfrShownInit() }

    /**
     * [TrackingProtection.etpSettingChanged] :
     *
     * Recorded when the users toggles the ETP setting.
     */
    @get:JvmName("etpSettingChanged")
    val etpSettingChanged: EventMetricType<EtpSettingChangedExtra> by lazy { etpSettingChangedInit() }

    /**
     * Extras for an ETP toggle; the setting is free text, so any string given here is recorded as
     * it stands.
     */
    data class EtpSettingChangedExtra(
            /**
             * The selected ETP state.
             */
            val etpSetting: String? = null
    ) : EventExtras {
        /**
         * Returns a new map each time; a null setting is left out rather than written as an empty
         * value.
         */
        override fun toExtraRecord(): Map<String, String> {
            val extraMap = mutableMapOf<String, String>()
            // The wire key is "etp_setting" in snake case, while the property is camel case; the
            // two names are meant to differ.
            etpSetting?.let { extraMap.put("etp_setting", it) }
            return extraMap
        }
    }

    /**
     * [TrackingProtection.etpSettings] :
     *
     * Recorded when a user navigates to the tracking protection settings.
     */
    @get:JvmName("etpSettings")
    val etpSettings: EventMetricType<NoExtras> by lazy { etpSettingsInit() }

    /**
     * [TrackingProtection.etpTrackerList] :
     *
     * Recorded when a user opens the list of trackers blocked by ETP.
     */
    @get:JvmName("etpTrackerList")
    val etpTrackerList: EventMetricType<NoExtras> by lazy { etpTrackerListInit() }

    /**
     * [TrackingProtection.exceptionAdded] :
     *
     * Recorded when an exception is added for enhanced tracking protection.
     */
    @get:JvmName("exceptionAdded")
    val exceptionAdded: EventMetricType<NoExtras> by lazy { exceptionAddedInit() }

    /**
     * [TrackingProtection.panelSettings] :
     *
     * Recorded when a user navigates to the settings from the tracking
     * protection panel.
     */
    @get:JvmName("panelSettings")
    val panelSettings: EventMetricType<NoExtras> by lazy { panelSettingsInit() }

    /**
     * [TrackingProtection.tcpSumoLinkClicked] :
     *
     * Recorded when a user opens the SUMO link in the tracking protection panel.
     */
    @get:JvmName("tcpSumoLinkClicked")
    val tcpSumoLinkClicked: EventMetricType<NoExtras> by lazy { tcpSumoLinkClickedInit() }

    /**
     * [TrackingProtection.tcpCfrImplicitDismissal] :
     *
     * Recorded when the tracking protection CFR is dismissed without any user
     * interaction.
     */
    @get:JvmName("tcpCfrImplicitDismissal")
    val tcpCfrImplicitDismissal: EventMetricType<NoExtras> by lazy { tcpCfrImplicitDismissalInit() }

    /**
     * [TrackingProtection.etpShield] :
     *
     * Recorded when the users opens the ETP shield.
     */
    @get:JvmName("etpShield")
    val etpShield: EventMetricType<NoExtras> by lazy { etpShieldInit() }

}
