/*
 * Immutable event carrying one string tag, fixed when it is constructed.
 */
package com.garlafen.dtdc.riderapp.events;

public class OrderFetchedEvent {
    private final String tag;

    public OrderFetchedEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
