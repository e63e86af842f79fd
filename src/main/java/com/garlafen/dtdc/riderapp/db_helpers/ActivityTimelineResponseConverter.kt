/*
 * Lets Room keep an ActivityTimelineResponse in one text column. It writes the value through
 * RiderUtils.objectToString and reads it back through RiderUtils.convertStringToObj, which gets
 * its target type from a Guava TypeToken.
 */
package com.garlafen.dtdc.riderapp.db_helpers

import androidx.room.TypeConverter
import com.google.common.reflect.TypeToken
import com.garlafen.dtdc.riderapp.models.ActivityTimelineResponse
import com.garlafen.dtdc.riderapp.utils.RiderUtils

class ActivityTimelineResponseConverter {
    @TypeConverter
    fun fromActivityTimelineResponseToString(response: ActivityTimelineResponse): String {
        return RiderUtils.objectToString(response)
    }

    @TypeConverter
    fun fromStringToActivityTimelineResponse(str: String): ActivityTimelineResponse {
        return RiderUtils.convertStringToObj(str, object : TypeToken<ActivityTimelineResponse>() {}.type)
    }
}
