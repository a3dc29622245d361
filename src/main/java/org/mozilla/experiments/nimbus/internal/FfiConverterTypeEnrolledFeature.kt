/*
 * Converts an EnrolledFeature to and from a byte buffer as slug, an optional branch, then
 * featureId, using the same field order in read, allocationSize and write.
 */
package org.mozilla.experiments.nimbus.internal

import java.nio.ByteBuffer

public object FfiConverterTypeEnrolledFeature: FfiConverterRustBuffer<EnrolledFeature> {
    /**
     * branch sits between the two required strings, so its optional encoding must be consumed
     * before featureId can be read.
     */
    override fun read(buf: ByteBuffer): EnrolledFeature {
        return EnrolledFeature(
            slug = FfiConverterString.read(buf),
            branch = FfiConverterOptionalString.read(buf),
            featureId = FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: EnrolledFeature) = (
            FfiConverterString.allocationSize(value.slug)
            + FfiConverterOptionalString.allocationSize(value.branch)
            + FfiConverterString.allocationSize(value.featureId)
    )

    override fun write(value: EnrolledFeature, buf: ByteBuffer) {
        FfiConverterString.write(value.slug, buf)
        FfiConverterOptionalString.write(value.branch, buf)
        FfiConverterString.write(value.featureId, buf)
    }
}
