/*
 * Holds three settings for a back-to-store check: whether it is enabled, whether a warning is
 * displayed, and distance_in_m, behind camel-case accessors.
 */
package com.garlafen.dtdc.riderapp.models;

public class OnDemandBackToStoreConfig {
    private boolean enable_check;
    private boolean display_warning;
    private long distance_in_m;

    public boolean isEnableCheck() {
        return enable_check;
    }

    public void setEnableCheck(boolean enableCheck) {
        this.enable_check = enableCheck;
    }

    public boolean isDisplayWarning() {
        return display_warning;
    }

    public void setDisplayWarning(boolean displayWarning) {
        this.display_warning = displayWarning;
    }

    public long getDistanceInM() {
        return distance_in_m;
    }

    /**
     * Takes an int that widens to the long field, so values above Integer.MAX_VALUE can be read
     * through getDistanceInM but not set here.
     */
    public void setDistanceInM(int distanceInM) {
        this.distance_in_m = distanceInM;
    }
}
