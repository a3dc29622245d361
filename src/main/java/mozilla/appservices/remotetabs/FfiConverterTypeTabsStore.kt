package mozilla.appservices.remotetabs

import com.sun.jna.Pointer

import java.nio.ByteBuffer

public object FfiConverterTypeTabsStore: FfiConverter<TabsStore, Pointer> {

    override fun lower(value: TabsStore): Pointer {
        // This returns the pointer held by value, which write stores as a Long.
        return value.callWithPointer { it }
    }

    override fun lift(value: Pointer): TabsStore {
        return TabsStore(value)
    }

    override fun read(buf: ByteBuffer): TabsStore {
        // The Long value represents a pointer, which is stored as a 4 byte value on 32 bit systems and 8 bytes on 64 bit systems
        // When reading the value, we need to make sure we read the same number of bytes that was written to make sure we are in sync
        return lift(Pointer(buf.getLong()))
    }

    /**
     * The size is fixed at 8 to match the putLong in write, even where pointers are 4 bytes.
     */
    override fun allocationSize(value: TabsStore) = 8

    override fun write(value: TabsStore, buf: ByteBuffer) {
        // The Long value represents a pointer, which is stored as a 4 byte value on 32 bit systems and 8 bytes on 64 bit systems
        // When writing the value, make sure we always write 8 bytes so that we advance the remote buffer to the correct position
        // Unused bytes will be equal to zero
        buf.putLong(Pointer.nativeValue(lower(value)))
    }

}
