package mozilla.appservices.fxaclient

import java.nio.ByteBuffer

/**
 * Encodes AccountEvent as a 4-byte variant tag followed by that variant's fields. read,
 * allocationSize and write must agree on the tag numbers and the field order.
 */
public object FfiConverterTypeAccountEvent : FfiConverterRustBuffer<AccountEvent> {
    override fun read(buf: ByteBuffer): AccountEvent {
        // Tags are 1-based and match the values written below. Any other value, including 0,
        // throws instead of picking a variant.
        return when(buf.getInt()) {
            1 -> AccountEvent.CommandReceived(
                FfiConverterTypeIncomingDeviceCommand.read(buf)
                )
            2 -> AccountEvent.ProfileUpdated
            3 -> AccountEvent.AccountAuthStateChanged
            4 -> AccountEvent.AccountDestroyed
            5 -> AccountEvent.DeviceConnected(
                FfiConverterString.read(buf)
                )
            // Fields are read in the order they are written: the device id string, then the
            // local-device flag.
            6 -> AccountEvent.DeviceDisconnected(
                FfiConverterString.read(buf),
                FfiConverterBoolean.read(buf)
                )
            7 -> AccountEvent.Unknown
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Must equal the bytes write produces: 4 for the tag plus each field's size. For example,
     * DeviceDisconnected is 4 + string size + boolean size.
     */
    override fun allocationSize(value: AccountEvent) = when(value) {
        is AccountEvent.CommandReceived -> {
            (
                4
                + FfiConverterTypeIncomingDeviceCommand.allocationSize(value.command)
            )
        }

        is AccountEvent.ProfileUpdated -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4
            )
        }

        is AccountEvent.AccountAuthStateChanged -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4
            )
        }

        is AccountEvent.AccountDestroyed -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4
            )
        }

        is AccountEvent.DeviceConnected -> {
            (
                4
                + FfiConverterString.allocationSize(value.deviceName)
            )
        }

        is AccountEvent.DeviceDisconnected -> {
            (
                4
                + FfiConverterString.allocationSize(value.deviceId)
                + FfiConverterBoolean.allocationSize(value.isLocalDevice)
            )
        }

        is AccountEvent.Unknown -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4
            )
        }
    }

    /**
     * Tag numbers here mirror read. Changing one side alone makes the other side decode the wrong
     * variant.
     */
    override fun write(value: AccountEvent, buf: ByteBuffer) {
        when(value) {
            is AccountEvent.CommandReceived -> {
                buf.putInt(1)
                FfiConverterTypeIncomingDeviceCommand.write(value.command, buf)
                Unit
            }
            is AccountEvent.ProfileUpdated -> {
                buf.putInt(2)
                Unit
            }
            is AccountEvent.AccountAuthStateChanged -> {
                buf.putInt(3)
                Unit
            }
            is AccountEvent.AccountDestroyed -> {
                buf.putInt(4)
                Unit
            }
            is AccountEvent.DeviceConnected -> {
                buf.putInt(5)
                FfiConverterString.write(value.deviceName, buf)
                Unit
            }
            is AccountEvent.DeviceDisconnected -> {
                buf.putInt(6)
                FfiConverterString.write(value.deviceId, buf)
                FfiConverterBoolean.write(value.isLocalDevice, buf)
                Unit
            }
            is AccountEvent.Unknown -> {
                buf.putInt(7)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
