package mozilla.appservices.remotetabs

import com.sun.jna.IntegerType
import com.sun.jna.Native

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * @suppress
 *
 * The equivalent of the `usize` type.  We can't use `Int` because that's
 * internally a signed value and some the high-bit can be set.  We can't use
 * `kotlin.ULong` because the memory layout is different from `usize`.
 *
 * This class has a no-value constructor, defaulting to zero.
 */
class USize(value: Long = 0) :
    IntegerType(Native.SIZE_T_SIZE, value, true)
{
    /**
     * The narrower conversions truncate through Int, so a value above the target range keeps only
     * its low bits.
     */
    override fun toByte() = toInt().toByte()
    override fun toChar() = toInt().toChar()
    override fun toShort() = toInt().toShort()
    override fun toInt() = super.toInt()
    override fun toLong() = super.toLong()
    override fun toFloat() = super.toFloat()
    override fun toDouble() = super.toDouble()

    /**
     * Writes 4 or 8 bytes depending on the platform's native size_t width.
     */
    fun writeToBuffer(buf: ByteBuffer) {
        buf.order(ByteOrder.nativeOrder())
        try {
            when (Native.SIZE_T_SIZE) {
                4 -> buf.putInt(toInt())
                8 -> buf.putLong(toLong())
                else -> throw RuntimeException("Invalid SIZE_T_SIZE: ${Native.SIZE_T_SIZE}")
            }
        } finally {
            // The buffer is left in big-endian order afterwards, even when the write throws.
            buf.order(ByteOrder.BIG_ENDIAN)
        }
    }

    /**
     * size gives the byte width one value takes in a buffer, 4 or 8.
     */
    companion object {
        val size: Int
            get() = Native.SIZE_T_SIZE

        /**
         * Reads as many bytes as writeToBuffer writes on the same platform; on 4-byte platforms
         * the Int becomes a Long through toLong.
         */
        fun readFromBuffer(buf: ByteBuffer) : USize {
            buf.order(ByteOrder.nativeOrder())
            try {
                return when (Native.SIZE_T_SIZE) {
                    4 -> USize(buf.getInt().toLong())
                    8 -> USize(buf.getLong())
                    else -> throw RuntimeException("Invalid SIZE_T_SIZE: ${Native.SIZE_T_SIZE}")
                }
            } finally {
                // As with writing, the buffer is left big-endian afterwards.
                buf.order(ByteOrder.BIG_ENDIAN)
            }
        }
    }
}
