/*
 * Holds one connectivity flag, which stays false until setConnected is called.
 */
package com.garlafen.dtdc.riderapp.events;

public class NetworkChangeEvent {
    boolean isConnected;

    public boolean isConnected() {
        return isConnected;
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }
}
