/*
 * Converts an EnrolledExperiment to and from a byte buffer as a list of feature id strings
 * followed by five required strings, each passed through its converter in one fixed order shared
 * by read, allocationSize and write.
 */
package org.mozilla.experiments.nimbus.internal

import java.nio.ByteBuffer

public object FfiConverterTypeEnrolledExperiment: FfiConverterRustBuffer<EnrolledExperiment> {
    /**
     * featureIds is decoded first, so slug starts only after the whole feature id list has been
     * consumed from buf.
     */
    override fun read(buf: ByteBuffer): EnrolledExperiment {
        return EnrolledExperiment(
            featureIds = FfiConverterSequenceString.read(buf),
            slug = FfiConverterString.read(buf),
            userFacingName = FfiConverterString.read(buf),
            userFacingDescription = FfiConverterString.read(buf),
            branchSlug = FfiConverterString.read(buf),
            enrollmentId = FfiConverterString.read(buf),
        )
    }

    /**
     * Each of the five plain strings is sized at 4 plus 3 bytes per character, so an 8-character
     * slug reserves 28 bytes.
     */
    override fun allocationSize(value: EnrolledExperiment) = (
            FfiConverterSequenceString.allocationSize(value.featureIds)
            + FfiConverterString.allocationSize(value.slug)
            + FfiConverterString.allocationSize(value.userFacingName)
            + FfiConverterString.allocationSize(value.userFacingDescription)
            + FfiConverterString.allocationSize(value.branchSlug)
            + FfiConverterString.allocationSize(value.enrollmentId)
    )

    override fun write(value: EnrolledExperiment, buf: ByteBuffer) {
        FfiConverterSequenceString.write(value.featureIds, buf)
        FfiConverterString.write(value.slug, buf)
        FfiConverterString.write(value.userFacingName, buf)
        FfiConverterString.write(value.userFacingDescription, buf)
        FfiConverterString.write(value.branchSlug, buf)
        FfiConverterString.write(value.enrollmentId, buf)
    }
}
