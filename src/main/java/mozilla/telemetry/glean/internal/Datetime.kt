/*
 * Holds a date-time as separate fields: year and offsetSeconds are signed, the rest unsigned.
 */
package mozilla.telemetry.glean.internal

public data class Datetime (
    var `year`: Int, 
    var `month`: UInt, 
    var `day`: UInt, 
    var `hour`: UInt, 
    var `minute`: UInt, 
    var `second`: UInt, 
    var `nanosecond`: UInt, 
    var `offsetSeconds`: Int
)
