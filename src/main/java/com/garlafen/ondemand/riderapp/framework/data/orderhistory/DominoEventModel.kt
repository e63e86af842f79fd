/*
 * Serializable event with optional type, reason and event time text; its two helpers parse that
 * text as a Long and swallow any failure.
 */
package com.garlafen.ondemand.riderapp.framework.data.orderhistory

import com.garlafen.ondemand.core.framework.datetime.DateTime
import kotlinx.serialization.Serializable

@Serializable
class DominoEventModel(
    val type: String? = null,
    val reason: String? = null,
    val event_time : String? = null,
) {
    fun getEventTimeAsLong() : Long {
        return try {
            // Null or non-numeric text throws here, so the result is 0L.
            event_time!!.toLong()
        } catch (e : Exception) {
            0L
        }
    }


    fun getFormattedEventTime() : String {
        return try {
            // Uses a 12-hour pattern; any failure returns an empty string.
            DateTime.format(event_time!!.toLong(), "hh:mm aa")
        } catch (e : Exception) {
            ""
        }
    }
}
