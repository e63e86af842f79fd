/*
 * Holds one row of the Locations table, with fields in the same order as its columns, because the
 * queries build and bind it by position.
 */
package io.garlafen.locationmodule.db

public data class Locations(
  public val id: String,
  public val lat: Double,
  public val lng: Double,
  public val speed: Double,
  public val accuracy: Double,
  public val last_location_capture_at: Long,
  public val firebase_ping_time: Long,
  public val battery: Double,
  public val calculated_speed: Double,
  public val ge: Long,
  public val hub_code: String,
  public val lp: String,
  public val is_mock: Long,
  public val lsvt: Long,
)
