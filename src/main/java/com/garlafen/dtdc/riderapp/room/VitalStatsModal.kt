/*
 * Defines one row of vitalstatslist, holding a worker id, battery level, location fix with
 * accuracy, GPS state and capture time. Room uses the primary constructor, which takes an explicit
 * id, to build rows read from the table. The @Ignore constructor creates new rows before
 * insertion.
 */
package com.garlafen.dtdc.riderapp.room

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "vitalstatslist")
class VitalStatsModal(
    id: Int, worker_id: String, battery: Int,
    location_lat: Double, location_lng: Double,
    location_accuracy: Float, isGpsEnabled: Boolean, lastLocationCapturedAt: Long) {

  /**
   * With autoGenerate, inserting a row whose id is 0 lets SQLite assign the next id, so the
   * secondary constructor passes 0.
   */
  @field:PrimaryKey(autoGenerate = true)
  var id: Int = id
  var worker_id: String = worker_id
  var battery: Int? = battery
  var location_lat: Double? = location_lat
  var location_lng: Double? = location_lng
  var location_accuracy: Float? = location_accuracy
  var isGpsEnabled: Boolean? = isGpsEnabled
  var lastLocationCapturedAt: Long? = lastLocationCapturedAt

  @Ignore
  constructor(worker_id: String, battery: Int,
              location_lat: Double, location_lng: Double,
              location_accuracy: Float,
              isGpsEnabled: Boolean, lastLocationCapturedAt: Long) : this(0, worker_id, battery,
      location_lat, location_lng, location_accuracy, isGpsEnabled, lastLocationCapturedAt)

}
