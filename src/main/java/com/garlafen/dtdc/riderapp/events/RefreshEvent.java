/*
 * Immutable event holding one string tag supplied at construction.
 */
package com.garlafen.dtdc.riderapp.events;

public class RefreshEvent {
    private final String tag;

    public RefreshEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
