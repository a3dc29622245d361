package mozilla.components.feature.sitepermissions.db

import mozilla.components.concept.engine.permission.SitePermissions

/**
 * Stores statuses as their id, the same integer the adapters bind for the autoplay statuses.
 */
class StatusConverter {
    fun toInt(status: SitePermissions.Status): Int = status.id

    /**
     * Returns null for an unknown id, whereas toAutoplayStatus throws NoSuchElementException
     * instead.
     */
    fun toStatus(id: Int): SitePermissions.Status? = SitePermissions.Status.entries.find { it.id == id }

    fun toAutoplayStatus(id: Int): SitePermissions.AutoplayStatus =
        SitePermissions.AutoplayStatus.entries.first { it.id == id }
}
