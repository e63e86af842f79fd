package com.garlafen.dtdc.riderapp.events;

/** An order with this reference number was cancelled. */
public class CancelDataEvent {
    private final String refNo;

    public CancelDataEvent(String refNo) {
        this.refNo = refNo;
    }

    public String getRefNo() {
        return refNo;
    }
}
