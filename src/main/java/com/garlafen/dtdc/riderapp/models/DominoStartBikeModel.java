/*
 * Carries a shift id, a checkout flag, an auto-swipe flag, a transaction id, latitude, longitude
 * and a timestamp string. It holds order identifiers in four forms: an order id, a reference
 * number, a list of reference number strings and a list of DominoOrderModel. Some fields are
 * public and some private, and the orders list has no accessor.
 */
package com.garlafen.dtdc.riderapp.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DominoStartBikeModel {

    private String shift_id;

    /**
     * Public, and also exposed through setCheckout and isCheckout.
     */
    public boolean checkout;

    /**
     * Binds the JSON key auto_swipe; the field is boxed, so getAutoSwipe returns null until set.
     */
    @SerializedName("auto_swipe")
    private Boolean autoSwipe;

    public String order_id;
    private String reference_number;
    private ArrayList<String> reference_number_array;

    private String transaction_id;

    /**
     * Primitive doubles that stay 0.0 until set.
     */
    public double lat;
    public double lng;
    /**
     * Read and written through getTime and setTime rather than through accessors named after the
     * field.
     */
    public String timestamp;

    public ArrayList<DominoOrderModel> orders;

    public void setShiftId(String shiftId) {
        this.shift_id = shiftId;
    }

    public String getShiftId() {
        return this.shift_id;
    }

    public void setCheckout(boolean checkout) {
        this.checkout = checkout;
    }

    public boolean isCheckout() {
        return this.checkout;
    }


    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public String getTransaction_id() {
        return this.transaction_id;
    }

    public void setReference_number(String reference_number) {
        this.reference_number = reference_number;
    }

    public String getReference_number() {
        return this.reference_number;
    }

    public void setReferenceNumberArray(ArrayList<String> referenceNumberArray) {
        this.reference_number_array = referenceNumberArray;
    }

    public ArrayList<String> getReferenceNumberArray() {
        return this.reference_number_array;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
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

    public String getTime() {
        return timestamp;
    }

    public void setTime(String time) {
        this.timestamp = time;
    }

    public Boolean getAutoSwipe() {
        return autoSwipe;
    }

    public void setAutoSwipe(Boolean autoSwipe) {
        this.autoSwipe = autoSwipe;
    }
}
