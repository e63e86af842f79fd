package io.garlafen.location.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Queries use "locationdetails", which SQLite matches case-insensitively. Leaving id at 0 lets
 * Room generate a new key on insert.
 */
@Entity(tableName = "LocationDetails")
open class LocationDetail(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val lat: Double,
    val lng: Double,
    val speed: Float?,
    val accuracy: Float,
    @ColumnInfo(name = "capture_time")
    val captureTime: Long,
    @ColumnInfo(name = "last_location_captured_at")
    val last_location_captured_at: Long?,
    @ColumnInfo(name = "firebase_ping_time")
    val firebase_ping_time: Long?,
    val battery: Int?,
    @ColumnInfo(name = "calculated_speed")
    val calculated_speed: Double?,
) {
    /**
     * The tracking service's form: the fix time is the capture time, the previous fix time is the
     * last captured time, and the local time is when the fix was pinged out.
     */
    constructor(
        lat: Double,
        lng: Double,
        speed: Float?,
        locationAccuracy: Float,
        fixTime: Long,
        previousLocationFixTime: Long,
        localTime: Long,
        batteryLevel: Int,
        calculatedSpeed: Double
    ) : this(0, lat, lng, speed, locationAccuracy, fixTime, previousLocationFixTime, localTime, batteryLevel, calculatedSpeed)
}
