/*
 * Room entity caching one ActivityTimelineResponse per orderDate string, with a syncDate string
 * beside it.
 */
package com.garlafen.dtdc.riderapp.db_helpers.dbEntities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.garlafen.dtdc.riderapp.models.ActivityTimelineResponse

@Entity
data class ActivityTimelineDataItem(
    @PrimaryKey val orderDate: String,
    val activityTimelineData: ActivityTimelineResponse,
    val syncDate:String
)
