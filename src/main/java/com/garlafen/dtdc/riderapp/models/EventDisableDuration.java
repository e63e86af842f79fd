package com.garlafen.dtdc.riderapp.models;

/** For how long (ms) an event stays disabled after it was sent. */
public class EventDisableDuration {
    private String name;
    private long duration;

    public EventDisableDuration() {
    }

    public EventDisableDuration(String name, long duration) {
        this.name = name;
        this.duration = duration;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
