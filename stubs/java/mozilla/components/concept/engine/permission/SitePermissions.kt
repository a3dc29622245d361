// Stand-in for the browser engine API's SitePermissions (concept-engine): the permissions stored for
// one origin. The parameters the app leaves out default to "no decision" and to now.
package mozilla.components.concept.engine.permission

import android.os.Parcel
import android.os.Parcelable

data class SitePermissions(
    val origin: String,
    val location: Status = Status.NO_DECISION,
    val notification: Status = Status.NO_DECISION,
    val microphone: Status = Status.NO_DECISION,
    val camera: Status = Status.NO_DECISION,
    val bluetooth: Status = Status.NO_DECISION,
    val localStorage: Status = Status.NO_DECISION,
    val autoplayAudible: AutoplayStatus = AutoplayStatus.BLOCKED,
    val autoplayInaudible: AutoplayStatus = AutoplayStatus.ALLOWED,
    val mediaKeySystemAccess: Status = Status.NO_DECISION,
    val crossOriginStorageAccess: Status = Status.NO_DECISION,
    val savedAt: Long = System.currentTimeMillis(),
) : Parcelable {
    enum class Status(val id: Int) { BLOCKED(-1), NO_DECISION(0), ALLOWED(1) }

    enum class AutoplayStatus(val id: Int) { BLOCKED(-1), ALLOWED(1) }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(origin)
        for (s in listOf(location, notification, microphone, camera, bluetooth, localStorage)) dest.writeInt(s.id)
        dest.writeInt(autoplayAudible.id)
        dest.writeInt(autoplayInaudible.id)
        dest.writeInt(mediaKeySystemAccess.id)
        dest.writeInt(crossOriginStorageAccess.id)
        dest.writeLong(savedAt)
    }

    companion object CREATOR : Parcelable.Creator<SitePermissions> {
        private fun Parcel.status() = readInt().let { id -> Status.entries.first { it.id == id } }

        private fun Parcel.autoplay() = readInt().let { id -> AutoplayStatus.entries.first { it.id == id } }

        override fun createFromParcel(p: Parcel) = SitePermissions(
            p.readString()!!, p.status(), p.status(), p.status(), p.status(), p.status(), p.status(),
            p.autoplay(), p.autoplay(), p.status(), p.status(), p.readLong(),
        )

        override fun newArray(size: Int) = arrayOfNulls<SitePermissions>(size)
    }
}
