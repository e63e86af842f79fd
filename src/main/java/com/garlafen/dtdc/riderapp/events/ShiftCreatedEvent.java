/*
 * Carries the id of a created shift; it is set at construction and can be replaced through
 * setShiftId.
 */
package com.garlafen.dtdc.riderapp.events;

public class ShiftCreatedEvent {
    private String shiftId;

    public ShiftCreatedEvent(String id) {
        this.shiftId = id;
    }

    public String getShiftId() {
        return shiftId;
    }

    public void setShiftId(String shiftId) {
        this.shiftId = shiftId;
    }
}
