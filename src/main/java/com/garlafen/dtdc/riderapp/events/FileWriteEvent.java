/*
 * Groups what one file write needs: an event type, a bulk array, a string value, a cached
 * location, a timestamp kept as a string and a JSONObject. The single constructor takes all six,
 * and setters can replace each one later. toString prints every field for logging.
 */
package com.garlafen.dtdc.riderapp.events;

import com.garlafen.dtdc.riderapp.models.BulkArray;
import com.garlafen.dtdc.riderapp.models.CachedLocation;

import org.json.JSONObject;

public class FileWriteEvent {
    private String eventType;
    private BulkArray bulkArray;
    private String value;
    private CachedLocation cachedLocation;

    /**
     * No argument is checked, so any of them may be null, and toString then prints null for that
     * field.
     */
    public FileWriteEvent(String eventType, BulkArray bulkArray, String value, CachedLocation cachedLocation, String eventTimestamp, JSONObject jsonObject) {
        this.eventType = eventType;
        this.bulkArray = bulkArray;
        this.value = value;
        this.cachedLocation = cachedLocation;
        this.eventTimestamp = eventTimestamp;
        this.jsonObject = jsonObject;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public BulkArray getBulkArray() {
        return bulkArray;
    }

    public void setBulkArray(BulkArray bulkArray) {
        this.bulkArray = bulkArray;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getEventTimestamp() {
        return eventTimestamp;
    }

    public void setEventTimestamp(String eventTimestamp) {
        this.eventTimestamp = eventTimestamp;
    }

    /**
     * These fields are declared after the methods, but the order has no effect here: neither has
     * an initializer, and the constructor sets both.
     */
    private String eventTimestamp;
    private JSONObject jsonObject;

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public CachedLocation getCachedLocation() {
        return cachedLocation;
    }

    public void setCachedLocation(CachedLocation cachedLocation) {
        this.cachedLocation = cachedLocation;
    }

    @Override
    public String toString() {
        // value and eventTimestamp are printed in quotes, while the other fields are printed
        // through their own toString.
        return "FileWriteEvent{" +
                "eventType='" + eventType + '\'' +
                ", bulkArray=" + bulkArray +
                ", value='" + value + '\'' +
                ", cachedLocation=" + cachedLocation +
                ", eventTimestamp='" + eventTimestamp + '\'' +
                ", jsonObject=" + jsonObject +
                '}';
    }
}
