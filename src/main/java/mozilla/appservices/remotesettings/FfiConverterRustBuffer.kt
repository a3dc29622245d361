/*
 * Gives RustBuffer-carried types their lift and lower by delegating to liftFromRustBuffer and
 * lowerIntoRustBuffer, leaving read, allocationSize and write to each implementing object.
 */
package mozilla.appservices.remotesettings

public interface FfiConverterRustBuffer<KotlinType>: FfiConverter<KotlinType, RustBuffer.ByValue> {
    override fun lift(value: RustBuffer.ByValue): KotlinType {
        return liftFromRustBuffer(value)
    }
    override fun lower(value: KotlinType): RustBuffer.ByValue {
        return lowerIntoRustBuffer(value)
    }
}
