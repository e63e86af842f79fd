/*
 * Immutable event object holding only a string tag set at construction.
 */
package com.garlafen.dtdc.riderapp.events;

public class BackButtonEvent {
    private final String tag;

    public BackButtonEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
