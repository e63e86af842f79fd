/*
 * Declares a class with no fields, so only its type matters.
 */
package com.garlafen.dtdc.riderapp.events

class GpsSettingsEvent {
}
