/*
 * Holds one incoming message payload read with Gson: a message type, title and body, task and
 * order identifiers, a location pair, shift details, version bounds, an alternate receiver and a
 * delivery slot. Each field uses its own name as the JSON key by default, except id, which is read
 * from and written as "task_id". getBody lets a caller always get usable text by supplying its own
 * fallback, and toString renders a subset of the fields.
 */
package com.garlafen.dtdc.riderapp.models;

import com.google.gson.annotations.SerializedName;

public class FCMPayLoadRequest {


    /**
     * Public as well as reachable through getMESSAGE_TYPE and setMESSAGE_TYPE, so other code may
     * read or assign it directly.
     */
    public String MESSAGE_TYPE;
    private String reference_number;
    /**
     * The JSON key task_id lands here, so callers see the task id through getId and setId.
     */
    @SerializedName("task_id")
    private String id;
    /**
     * lat and lng are kept as strings, not numbers, so any numeric use needs parsing first.
     */
    private String lat;
    private String lng;
    private String order_number;
    private String upload_url;
    private String shift_id;
    private String start_time;
    private String end_time;
    private String shift_date;

    /**
     * MAX_VERSION is public while MIN_VERSION is private; both are ints and stay 0 when their keys
     * are absent.
     */
    public int MAX_VERSION;
    private int MIN_VERSION;
    private AlternateContact alternate_receiver_details;
    private String delivery_time_slot;
    private String MESSAGE_TITLE;
    private String MESSAGE_BODY;
    /**
     * Has a getter but no setter, so it is set only by deserialization and is false when the key
     * is absent.
     */
    private boolean show_popup;

    public String getMESSAGE_TITLE() {
        return MESSAGE_TITLE;
    }

    public String getMESSAGE_BODY() {
        return MESSAGE_BODY;
    }

    /** The payload's body, or the given text when it has none. */
    public String getBody(String fallback) {
        // Treats null and "" alike: a null body or "" returns fallback, while " " (a single space)
        // is not empty and is returned as is.
        return MESSAGE_BODY == null || MESSAGE_BODY.isEmpty() ? fallback : MESSAGE_BODY;
    }

    public boolean isShow_popup() {
        return show_popup;
    }

    public String getShift_id() {
        return shift_id;
    }

    public void setShift_id(String shift_id) {
        this.shift_id = shift_id;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getShift_date() {
        return shift_date;
    }

    public void setShift_date(String shift_date) {
        this.shift_date = shift_date;
    }

    public void setUpload_url(String upload_url) {
        this.upload_url = upload_url;
    }

    public String getUpload_url() {
        return upload_url;
    }

    public String getMESSAGE_TYPE() {
        return MESSAGE_TYPE;
    }

    public void setMESSAGE_TYPE(String MESSAGE_TYPE) {
        this.MESSAGE_TYPE = MESSAGE_TYPE;
    }

    public String getReference_number() {
        return reference_number;
    }

    public void setReference_number(String reference_number) {
        this.reference_number = reference_number;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public int getMAX_VERSION() {
        return MAX_VERSION;
    }

    public void setMAX_VERSION(int MAX_VERSION) {
        this.MAX_VERSION = MAX_VERSION;
    }

    public int getMIN_VERSION() {
        return MIN_VERSION;
    }

    public void setMIN_VERSION(int MIN_VERSION) {
        this.MIN_VERSION = MIN_VERSION;
    }

    public AlternateContact getAlternate_receiver_details() {
        return alternate_receiver_details;
    }

    public void setAlternate_receiver_details(AlternateContact alternate_receiver_details) {
        this.alternate_receiver_details = alternate_receiver_details;
    }

    public String getDelivery_time_slot() {
        return delivery_time_slot;
    }

    public void setDelivery_time_slot(String delivery_time_slot) {
        this.delivery_time_slot = delivery_time_slot;
    }

    @Override
    public String toString() {
        // Only the fields named here appear. The two version ints are wrapped in quotes like the
        // strings, e.g. MAX_VERSION='5'.
        return "FCMPayLoadRequest{" +
                "MESSAGE_TYPE='" + MESSAGE_TYPE + '\'' +
                ", reference_number='" + reference_number + '\'' +
                ", id='" + id + '\'' +
                ", lat='" + lat + '\'' +
                ", lng='" + lng + '\'' +
                ", MAX_VERSION='" + MAX_VERSION + '\'' +
                ", MIN_VERSION='" + MIN_VERSION + '\'' +
                ", alternate_receiver_details='" + alternate_receiver_details + '\'' +
                ", delivery_time_slot='" + delivery_time_slot + '\'' +
                ", shift_id=" + shift_id +
                '}';
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }
}
