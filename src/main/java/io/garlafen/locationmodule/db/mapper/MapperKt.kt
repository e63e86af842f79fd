/*
 * Turns a stored Locations row back into LocationData, reversing the field mapping used by
 * LocationDao.insertLocation.
 */
@file:JvmName("MapperKt")

package io.garlafen.locationmodule.db.mapper

import io.garlafen.locationmodule.data.LocationData
import io.garlafen.locationmodule.db.Locations

/**
 * A flag is true only when its stored value is exactly 1. A value of 0, or any other value, gives
 * false.
 */
fun Locations.toLocationData() = LocationData(
    id = id,
    lt = lat,
    ln = lng,
    speed = speed,
    calculated_speed = calculated_speed,
    b = battery,
    firebase_ping_time = firebase_ping_time,
    last_location_captured_at = last_location_capture_at,
    accuracy = accuracy,
    hubCode = hub_code,
    lp = lp,
    isMockLocation = is_mock == 1L,
    lVST = lsvt,
    gE = ge == 1L
)
