/*
 * Marker type with no fields; only its type carries meaning.
 */
package com.garlafen.dtdc.riderapp.events;

public class SaveDetailEvent {
}
