/*
 * Converts an AppContext to and from a byte buffer by writing its sixteen fields back to back,
 * each through its own converter, with no field names or tags. read, allocationSize and write walk
 * the fields in the same order, so a value's position in the buffer is all that tells which field
 * it belongs to. Reordering one method without the others would shift every later field.
 */
package org.mozilla.experiments.nimbus.internal

import java.nio.ByteBuffer

public object FfiConverterTypeAppContext: FfiConverterRustBuffer<AppContext> {
    /**
     * Reads from buf's current position. The named arguments are evaluated in the order written,
     * and that order is what matches each read to its encoded field.
     */
    override fun read(buf: ByteBuffer): AppContext {
        return AppContext(
            appName = FfiConverterString.read(buf),
            appId = FfiConverterString.read(buf),
            channel = FfiConverterString.read(buf),
            appVersion = FfiConverterOptionalString.read(buf),
            appBuild = FfiConverterOptionalString.read(buf),
            architecture = FfiConverterOptionalString.read(buf),
            deviceManufacturer = FfiConverterOptionalString.read(buf),
            deviceModel = FfiConverterOptionalString.read(buf),
            locale = FfiConverterOptionalString.read(buf),
            os = FfiConverterOptionalString.read(buf),
            osVersion = FfiConverterOptionalString.read(buf),
            androidSdkVersion = FfiConverterOptionalString.read(buf),
            debugTag = FfiConverterOptionalString.read(buf),
            installationDate = FfiConverterOptionalLong.read(buf),
            homeDirectory = FfiConverterOptionalString.read(buf),
            customTargetingAttributes = FfiConverterOptionalTypeJSONObject.read(buf),
        )
    }

    /**
     * Sums each field's own size estimate. The three required strings go through
     * FfiConverterString, which reserves 4 bytes plus 3 per character, so a 5-character appName
     * counts 19 bytes though an ASCII value writes only 9. For the string parts, the total is room
     * to allocate and can exceed the bytes actually written.
     */
    override fun allocationSize(value: AppContext) = (
            FfiConverterString.allocationSize(value.appName)
            + FfiConverterString.allocationSize(value.appId)
            + FfiConverterString.allocationSize(value.channel)
            + FfiConverterOptionalString.allocationSize(value.appVersion)
            + FfiConverterOptionalString.allocationSize(value.appBuild)
            + FfiConverterOptionalString.allocationSize(value.architecture)
            + FfiConverterOptionalString.allocationSize(value.deviceManufacturer)
            + FfiConverterOptionalString.allocationSize(value.deviceModel)
            + FfiConverterOptionalString.allocationSize(value.locale)
            + FfiConverterOptionalString.allocationSize(value.os)
            + FfiConverterOptionalString.allocationSize(value.osVersion)
            + FfiConverterOptionalString.allocationSize(value.androidSdkVersion)
            + FfiConverterOptionalString.allocationSize(value.debugTag)
            + FfiConverterOptionalLong.allocationSize(value.installationDate)
            + FfiConverterOptionalString.allocationSize(value.homeDirectory)
            + FfiConverterOptionalTypeJSONObject.allocationSize(value.customTargetingAttributes)
    )

    /**
     * Writes in exactly the order read expects: the three required strings first, then the
     * optional values, including the Long and the JSON object.
     */
    override fun write(value: AppContext, buf: ByteBuffer) {
        FfiConverterString.write(value.appName, buf)
        FfiConverterString.write(value.appId, buf)
        FfiConverterString.write(value.channel, buf)
        FfiConverterOptionalString.write(value.appVersion, buf)
        FfiConverterOptionalString.write(value.appBuild, buf)
        FfiConverterOptionalString.write(value.architecture, buf)
        FfiConverterOptionalString.write(value.deviceManufacturer, buf)
        FfiConverterOptionalString.write(value.deviceModel, buf)
        FfiConverterOptionalString.write(value.locale, buf)
        FfiConverterOptionalString.write(value.os, buf)
        FfiConverterOptionalString.write(value.osVersion, buf)
        FfiConverterOptionalString.write(value.androidSdkVersion, buf)
        FfiConverterOptionalString.write(value.debugTag, buf)
        FfiConverterOptionalLong.write(value.installationDate, buf)
        FfiConverterOptionalString.write(value.homeDirectory, buf)
        FfiConverterOptionalTypeJSONObject.write(value.customTargetingAttributes, buf)
    }
}
