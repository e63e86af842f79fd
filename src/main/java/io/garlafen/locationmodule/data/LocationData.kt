/*
 * Holds one serializable location sample and turns it into a VitalStatsData record, adding the
 * current clock time and a caller-supplied worker code.
 */
package io.garlafen.locationmodule.data

import com.garlafen.ondemand.core.framework.datetime.DateTime
import kotlinx.serialization.Serializable

@Serializable
data class LocationData(
    val id: String,
    val lt:Double,
    val ln:Double,
    val speed:Double,
    val calculated_speed:Double,
    val b:Double,
    val firebase_ping_time:Long,
    val last_location_captured_at:Long,
    val accuracy:Double,
    val hubCode:String,
    val lp:String,
    val isMockLocation: Boolean,
    val lVST: Long,
    val gE: Boolean
) {


    fun toVitalStatsData(workerCode:String): VitalStatsData {
        // Arguments are positional, so their order must match VitalStatsData's constructor;
        // b.toInt() truncates toward zero (12.9 becomes 12), and the Long timestamps are passed as
        // decimal strings.
        return VitalStatsData(
            b.toInt(),
            arrayOf(lt,ln),
            accuracy,
            last_location_captured_at.toString(),
            speed,
            firebase_ping_time.toString(),
            calculated_speed,
            DateTime.currentTimeMillis().toString(),
            gE, workerCode
        )
    }

}
