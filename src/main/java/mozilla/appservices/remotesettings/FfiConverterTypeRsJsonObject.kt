/*
 * Carries a JSONObject across the boundary as its serialized JSON text, handing that string to
 * FfiConverterString. Incoming text is parsed back with the JSONObject constructor.
 */
package mozilla.appservices.remotesettings

import java.nio.ByteBuffer

import org.json.JSONObject

object FfiConverterTypeRsJsonObject : FfiConverter<JSONObject, RustBuffer.ByValue> {
    override fun lift(value: RustBuffer.ByValue): JSONObject {
        val byteArr = FfiConverterString.lift(value)
        return JSONObject(byteArr)
    }
    override fun read(buf: ByteBuffer): JSONObject {
        val byteArr = FfiConverterString.read(buf)
        return JSONObject(byteArr)
    }

    override fun lower(value: JSONObject): RustBuffer.ByValue {
        val byteArr = value.toString()
        return FfiConverterString.lower(byteArr)
    }
    
    /**
     * The size comes from a fresh toString, and write serializes again, so the object must stay
     * unchanged between the two calls.
     */
    override fun allocationSize(value: JSONObject): Int {
        val byteArr = value.toString()
        return FfiConverterString.allocationSize(byteArr)
    }
    
    override fun write(value: JSONObject, buf: ByteBuffer) {
        val byteArr = value.toString()
        FfiConverterString.write(byteArr, buf)
    }
}
