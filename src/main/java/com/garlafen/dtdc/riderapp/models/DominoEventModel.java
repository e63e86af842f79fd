package com.garlafen.dtdc.riderapp.models;

import java.text.SimpleDateFormat;
import java.util.Date;

/** One event of an order's history (reached gate, bike started, undelivered, ...) and its time in ms. */
public class DominoEventModel {
    private String type;
    private String reason;
    private String event_time;

    public DominoEventModel() {
    }

    public DominoEventModel(String type, String reason, String event_time) {
        this.type = type;
        this.reason = reason;
        this.event_time = event_time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getEvent_time() {
        return event_time;
    }

    public void setEvent_time(String event_time) {
        this.event_time = event_time;
    }

    /** The event time as the history screen shows it (as RiderUtils.milliToString formats it). */
    public String getEventTimeDisplayText() {
        return new SimpleDateFormat("hh:mm aa").format(new Date(Long.parseLong(event_time)));
    }
}
