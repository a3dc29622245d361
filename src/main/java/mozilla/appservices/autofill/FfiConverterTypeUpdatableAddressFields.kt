/*
 * Serializes the twelve string fields of UpdatableAddressFields to and from a ByteBuffer, each
 * field going through the string converter. read, allocationSize and write must visit the fields
 * in identical order. The encoding carries no field tags, so a value's position is the only thing
 * that says which field it belongs to.
 */
package mozilla.appservices.autofill

import java.nio.ByteBuffer

public object FfiConverterTypeUpdatableAddressFields: FfiConverterRustBuffer<UpdatableAddressFields> {
    override fun read(buf: ByteBuffer): UpdatableAddressFields {
        // Constructor arguments are positional, so the twelve reads map onto parameters by order
        // alone. Reading one string too few or too many misaligns the buffer for whatever follows.
        return UpdatableAddressFields(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    /**
     * Must add up exactly what write emits, so a buffer sized from this total is neither short nor
     * oversized when write runs.
     */
    override fun allocationSize(value: UpdatableAddressFields): Int {
        return FfiConverterString.allocationSize(value.givenName) +
            FfiConverterString.allocationSize(value.additionalName) +
            FfiConverterString.allocationSize(value.familyName) +
            FfiConverterString.allocationSize(value.organization) +
            FfiConverterString.allocationSize(value.streetAddress) +
            FfiConverterString.allocationSize(value.addressLevel3) +
            FfiConverterString.allocationSize(value.addressLevel2) +
            FfiConverterString.allocationSize(value.addressLevel1) +
            FfiConverterString.allocationSize(value.postalCode) +
            FfiConverterString.allocationSize(value.country) +
            FfiConverterString.allocationSize(value.tel) +
            FfiConverterString.allocationSize(value.email)
    }

    /**
     * givenName is written first and email last, mirroring the order in read.
     */
    override fun write(value: UpdatableAddressFields, buf: ByteBuffer) {
        FfiConverterString.write(value.givenName, buf)
        FfiConverterString.write(value.additionalName, buf)
        FfiConverterString.write(value.familyName, buf)
        FfiConverterString.write(value.organization, buf)
        FfiConverterString.write(value.streetAddress, buf)
        FfiConverterString.write(value.addressLevel3, buf)
        FfiConverterString.write(value.addressLevel2, buf)
        FfiConverterString.write(value.addressLevel1, buf)
        FfiConverterString.write(value.postalCode, buf)
        FfiConverterString.write(value.country, buf)
        FfiConverterString.write(value.tel, buf)
        FfiConverterString.write(value.email, buf)
    }
}
