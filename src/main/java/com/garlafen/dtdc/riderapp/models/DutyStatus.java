/*
 * Mutable request body for duty calls; one constructor fills the device time, the other the
 * coordinates, and every field left out stays null for the caller to set.
 */
package com.garlafen.dtdc.riderapp.models;

import com.google.gson.annotations.SerializedName;

/** Body of the duty on/off calls. */
public class DutyStatus {
    /**
     * Gson writes and reads this field under the key mobile_time instead of its Java name.
     */
    @SerializedName("mobile_time")
    private String mobileTime;
    /**
     * Boxed Doubles, so an unset coordinate stays null rather than 0.0.
     */
    private Double lat;
    private Double lng;
    private String shift_id;

    public DutyStatus() {
    }

    public DutyStatus(String mobileTime) {
        this.mobileTime = mobileTime;
    }

    public DutyStatus(Double lat, Double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public String getMobileTime() {
        return mobileTime;
    }

    public void setMobileTime(String mobileTime) {
        this.mobileTime = mobileTime;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public String getShift_id() {
        return shift_id;
    }

    public void setShift_id(String shift_id) {
        this.shift_id = shift_id;
    }
}
