/*
 * Carries no data, so an instance conveys only its type.
 */
package com.garlafen.dtdc.riderapp.events;

public class UpcomingShiftEvent {

    public UpcomingShiftEvent() {}
}
