/*
 * Records a timestamp and rider id. The no-argument constructor leaves both unset for reflective
 * deserializers, and the other sets both fields at once.
 */
package com.garlafen.dtdc.riderapp.models;

/** Metadata written next to an app-state dump: when and for which rider. */
public class AppStateMetadata {
    private long timestamp;
    private String rider_id;

    public AppStateMetadata() {
    }

    /**
     * The timestamp comes first, then the rider id; the two are stored as given.
     */
    public AppStateMetadata(long timestamp, String rider_id) {
        this.timestamp = timestamp;
        this.rider_id = rider_id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getRider_id() {
        return rider_id;
    }

    public void setRider_id(String rider_id) {
        this.rider_id = rider_id;
    }
}
