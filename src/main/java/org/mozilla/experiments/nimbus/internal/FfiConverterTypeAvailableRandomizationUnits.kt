/*
 * Converts AvailableRandomizationUnits to and from a byte buffer as three optional strings
 * followed by one byte, in the order clientId, userId, nimbusId, dummy; read, allocationSize and
 * write keep that same order.
 */
package org.mozilla.experiments.nimbus.internal

import java.nio.ByteBuffer

public object FfiConverterTypeAvailableRandomizationUnits: FfiConverterRustBuffer<AvailableRandomizationUnits> {
    /**
     * dummy is decoded only after all three optional strings, so any mismatch in their encoding
     * shifts it too.
     */
    override fun read(buf: ByteBuffer): AvailableRandomizationUnits {
        return AvailableRandomizationUnits(
            clientId = FfiConverterOptionalString.read(buf),
            userId = FfiConverterOptionalString.read(buf),
            nimbusId = FfiConverterOptionalString.read(buf),
            dummy = FfiConverterByte.read(buf),
        )
    }

    override fun allocationSize(value: AvailableRandomizationUnits) = (
            FfiConverterOptionalString.allocationSize(value.clientId)
            + FfiConverterOptionalString.allocationSize(value.userId)
            + FfiConverterOptionalString.allocationSize(value.nimbusId)
            + FfiConverterByte.allocationSize(value.dummy)
    )

    override fun write(value: AvailableRandomizationUnits, buf: ByteBuffer) {
        FfiConverterOptionalString.write(value.clientId, buf)
        FfiConverterOptionalString.write(value.userId, buf)
        FfiConverterOptionalString.write(value.nimbusId, buf)
        FfiConverterByte.write(value.dummy, buf)
    }
}
