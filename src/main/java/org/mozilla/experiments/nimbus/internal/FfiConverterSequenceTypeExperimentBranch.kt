/*
 * Encodes and decodes a list of ExperimentBranch as a 4-byte count followed by each element in
 * list order, handing every element to FfiConverterTypeExperimentBranch; read, write and
 * allocationSize must agree on this layout.
 */
package org.mozilla.experiments.nimbus.internal

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeExperimentBranch : FfiConverterRustBuffer<List<ExperimentBranch>> {
    override fun read(buf: ByteBuffer): List<ExperimentBranch> {
        val len = buf.getInt()
        return List<ExperimentBranch>(len) {
            FfiConverterTypeExperimentBranch.read(buf)
        }
    }

    override fun allocationSize(value: List<ExperimentBranch>): Int {
        val sizeForLength = 4
        // An empty list sizes to just the 4-byte count.
        val sizeForItems = value.map { FfiConverterTypeExperimentBranch.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<ExperimentBranch>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeExperimentBranch.write(it, buf)
        }
    }
}
