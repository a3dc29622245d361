/*
 * Serializes UpdatableCreditCardFields, four strings and two longs, to and from a ByteBuffer.
 * read, allocationSize and write share one fixed field order.
 */
package mozilla.appservices.autofill

import java.nio.ByteBuffer

public object FfiConverterTypeUpdatableCreditCardFields: FfiConverterRustBuffer<UpdatableCreditCardFields> {
    override fun read(buf: ByteBuffer): UpdatableCreditCardFields {
        // The two longs sit in fourth and fifth position, matching ccExpMonth and ccExpYear in
        // write. Using the wrong converter type here would decode string bytes as a long.
        return UpdatableCreditCardFields(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterString.read(buf),
        )
    }

    /**
     * Sized from the same six fields that write emits, so the buffer fits exactly.
     */
    override fun allocationSize(value: UpdatableCreditCardFields): Int {
        return FfiConverterString.allocationSize(value.ccName) +
            FfiConverterString.allocationSize(value.ccNumberEnc) +
            FfiConverterString.allocationSize(value.ccNumberLast4) +
            FfiConverterLong.allocationSize(value.ccExpMonth) +
            FfiConverterLong.allocationSize(value.ccExpYear) +
            FfiConverterString.allocationSize(value.ccType)
    }

    override fun write(value: UpdatableCreditCardFields, buf: ByteBuffer) {
        FfiConverterString.write(value.ccName, buf)
        FfiConverterString.write(value.ccNumberEnc, buf)
        FfiConverterString.write(value.ccNumberLast4, buf)
        FfiConverterLong.write(value.ccExpMonth, buf)
        FfiConverterLong.write(value.ccExpYear, buf)
        FfiConverterString.write(value.ccType, buf)
    }
}
