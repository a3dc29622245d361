/*
 * Converts an AvailableExperiment to and from a byte buffer as five values in fixed order: three
 * strings, the branch list, then an optional reference branch name, each handled by its field's
 * converter.
 */
package org.mozilla.experiments.nimbus.internal

import java.nio.ByteBuffer

public object FfiConverterTypeAvailableExperiment: FfiConverterRustBuffer<AvailableExperiment> {
    override fun read(buf: ByteBuffer): AvailableExperiment {
        return AvailableExperiment(
            slug = FfiConverterString.read(buf),
            userFacingName = FfiConverterString.read(buf),
            userFacingDescription = FfiConverterString.read(buf),
            branches = FfiConverterSequenceTypeExperimentBranch.read(buf),
            referenceBranch = FfiConverterOptionalString.read(buf),
        )
    }

    /**
     * The branch list adds its 4-byte count plus every branch's own size, so the estimate grows
     * with the number of branches.
     */
    override fun allocationSize(value: AvailableExperiment) = (
            FfiConverterString.allocationSize(value.slug)
            + FfiConverterString.allocationSize(value.userFacingName)
            + FfiConverterString.allocationSize(value.userFacingDescription)
            + FfiConverterSequenceTypeExperimentBranch.allocationSize(value.branches)
            + FfiConverterOptionalString.allocationSize(value.referenceBranch)
    )

    /**
     * Field order here must mirror read, since nothing in the buffer names the fields.
     */
    override fun write(value: AvailableExperiment, buf: ByteBuffer) {
        FfiConverterString.write(value.slug, buf)
        FfiConverterString.write(value.userFacingName, buf)
        FfiConverterString.write(value.userFacingDescription, buf)
        FfiConverterSequenceTypeExperimentBranch.write(value.branches, buf)
        FfiConverterOptionalString.write(value.referenceBranch, buf)
    }
}
