/*
 * Groups a shift, the consignments currently attached to it and a RiderCurrentState into one
 * object, with a getter and setter for each part. The consignment list is stored and returned as
 * the same instance, not copied.
 */
package com.garlafen.dtdc.riderapp.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CurrentShiftDetails {

    private DominoShiftModel shift_details;
    private ArrayList<Consignment> current_order_details;

    /**
     * Binds the JSON key current_state to this camelCase field.
     */
    @SerializedName("current_state")
    private RiderCurrentState currentState;

    public DominoShiftModel getShift_details() {
        return shift_details;
    }

    public ArrayList<Consignment> getCurrent_order_details() {
        return current_order_details;
    }

    public void setShift_details(DominoShiftModel shift_details) {
        this.shift_details = shift_details;
    }

    public void setCurrent_order_details(ArrayList<Consignment> current_order_details) {
        this.current_order_details = current_order_details;
    }

    public RiderCurrentState getCurrentState() {
        return currentState;
    }

    public void setCurrentState(RiderCurrentState currentState) {
        this.currentState = currentState;
    }
}
