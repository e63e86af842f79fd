/*
 * A plain holder for one location fix. The full constructor sets all five values in a single call,
 * and the setters change them one at a time.
 */
package com.garlafen.dtdc.riderapp.models;

/** The last location fix the app cached: position, accuracy, speed and time. */
public class CachedLocation {
    private double lat;
    private double lng;
    private float accuracy;
    private float speed;
    private long timestamp;

    /**
     * The no-argument constructor leaves every field at zero, so an unset instance reads as
     * position 0,0 with timestamp 0.
     */
    public CachedLocation() {
    }

    /**
     * Arguments are lat, lng, accuracy, speed, timestamp. Lat and lng are both double, so passing
     * them swapped still compiles.
     */
    public CachedLocation(double lat, double lng, float accuracy, float speed, long timestamp) {
        this.lat = lat;
        this.lng = lng;
        this.accuracy = accuracy;
        this.speed = speed;
        this.timestamp = timestamp;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
