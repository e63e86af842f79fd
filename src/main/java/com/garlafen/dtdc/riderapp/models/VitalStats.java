/*
 * Holds a snapshot of a worker's device state: battery, GPS flag, a two-slot location array with
 * its accuracy, two speed values, and capture and ping timestamps. With Gson, gps_enabled,
 * calculated_speed, last_location_captured_at and firebase_ping_time map to camel-case fields, and
 * the rest use their field names as keys. Boxed types (Integer, Double, Float) can be null for a
 * missing value, while the long and boolean fields default to 0 and false.
 */
package com.garlafen.dtdc.riderapp.models;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class VitalStats {
    private String worker_id;
    private Integer battery;
    @SerializedName("gps_enabled")
    public boolean gpsEnabled;
    /**
     * Starts as two null slots. setLocation swaps in whatever array it is given, of any length,
     * and getLocation returns the array itself, so writes through it change this object.
     */
    private Double[] location = new Double[2];
    private Float location_accuracy;
    @SerializedName("calculated_speed")
    private Double calculatedSpeed;
    private String location_captured_at;

    @SerializedName("last_location_captured_at")
    public long lastLocationCapturedAt;

    @SerializedName("firebase_ping_time")
    private long firebasePingTime;

    private Float speed;

    public Float getSpeed() {
        return speed;
    }

    public void setSpeed(Float speed) {
        this.speed = speed;
    }

    /**
     * Returns lastLocationCapturedAt; the matching setter is setLastLocationCapturedAt.
     */
    public long getLastLocationUpdatedAt() {
        return lastLocationCapturedAt;
    }

    public void setLastLocationCapturedAt(long lastLocationCapturedAt) {
        this.lastLocationCapturedAt = lastLocationCapturedAt;
    }

    public boolean isGpsEnabled() {
        return gpsEnabled;
    }

    public void setGpsEnabled(boolean gpsEnabled) {
        this.gpsEnabled = gpsEnabled;
    }

    public String getWorker_id() {
        return worker_id;
    }

    public void setWorker_id(String worker_id) {
        this.worker_id = worker_id;
    }

    public Integer getBattery() {
        return battery;
    }

    public void setBattery(Integer battery) {
        this.battery = battery;
    }

    public Double[] getLocation() {
        return location;
    }

    public void setLocation(Double[] location) {
        this.location = location;
    }

    public Float getLocation_accuracy() {
        return location_accuracy;
    }

    public void setLocation_accuracy(Float location_accuracy) {
        this.location_accuracy = location_accuracy;
    }

    public String getLocation_captured_at() {
        return location_captured_at;
    }

    public void setLocation_captured_at(String location_captured_at) {
        this.location_captured_at = location_captured_at;
    }

    @Override
    public String toString() {
        // Prints worker_id, battery, location through Arrays.toString (e.g. [null, null] for a
        // fresh object), accuracy and capture time. The GPS, speed and timestamp fields are not
        // shown.
        return "VitalStats{" +
                "worker_id='" + worker_id + '\'' +
                ", battery=" + battery +
                ", location=" + Arrays.toString(location) +
                ", location_accuracy=" + location_accuracy +
                ", location_captured_at='" + location_captured_at + '\'' +
                '}';
    }

    public long getFirebasePingTime() {
        return firebasePingTime;
    }

    public void setFirebasePingTime(long firebasePingTime) {
        this.firebasePingTime = firebasePingTime;
    }

    public Double getCalculatedSpeed() {
        return calculatedSpeed;
    }

    public void setCalculatedSpeed(Double calculatedSpeed) {
        this.calculatedSpeed = calculatedSpeed;
    }
}
