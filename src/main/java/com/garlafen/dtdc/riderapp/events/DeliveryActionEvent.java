/*
 * Marker event without fields; only its type carries any meaning.
 */
package com.garlafen.dtdc.riderapp.events;

public class DeliveryActionEvent {
}
