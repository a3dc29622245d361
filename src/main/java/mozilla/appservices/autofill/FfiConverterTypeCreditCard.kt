/*
 * Serializes a CreditCard record to and from a ByteBuffer by handing each field to the string,
 * long or optional-long converter in one fixed sequence. read, allocationSize and write walk the
 * same eleven fields in the same order, so the byte layout is defined only by that order.
 * Reordering a field in one method without the others would shift every later field.
 */
package mozilla.appservices.autofill

import java.nio.ByteBuffer

public object FfiConverterTypeCreditCard: FfiConverterRustBuffer<CreditCard> {
    override fun read(buf: ByteBuffer): CreditCard {
        // Arguments are positional, so each read must line up with the matching constructor
        // parameter. The ninth field goes through the optional converter, unlike the other longs.
        return CreditCard(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterString.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterOptionalLong.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterLong.read(buf),
        )
    }

    /**
     * Sums the per-field sizes so a buffer can be sized before write runs. It must count exactly
     * the fields that write emits.
     */
    override fun allocationSize(value: CreditCard): Int {
        return FfiConverterString.allocationSize(value.guid) +
            FfiConverterString.allocationSize(value.ccName) +
            FfiConverterString.allocationSize(value.ccNumberEnc) +
            FfiConverterString.allocationSize(value.ccNumberLast4) +
            FfiConverterLong.allocationSize(value.ccExpMonth) +
            FfiConverterLong.allocationSize(value.ccExpYear) +
            FfiConverterString.allocationSize(value.ccType) +
            FfiConverterLong.allocationSize(value.timeCreated) +
            FfiConverterOptionalLong.allocationSize(value.timeLastUsed) +
            FfiConverterLong.allocationSize(value.timeLastModified) +
            FfiConverterLong.allocationSize(value.timesUsed)
    }

    override fun write(value: CreditCard, buf: ByteBuffer) {
        FfiConverterString.write(value.guid, buf)
        FfiConverterString.write(value.ccName, buf)
        FfiConverterString.write(value.ccNumberEnc, buf)
        FfiConverterString.write(value.ccNumberLast4, buf)
        FfiConverterLong.write(value.ccExpMonth, buf)
        FfiConverterLong.write(value.ccExpYear, buf)
        FfiConverterString.write(value.ccType, buf)
        FfiConverterLong.write(value.timeCreated, buf)
        FfiConverterOptionalLong.write(value.timeLastUsed, buf)
        FfiConverterLong.write(value.timeLastModified, buf)
        FfiConverterLong.write(value.timesUsed, buf)
    }
}
