/*
 * Plain data holder that pairs an enabled flag with a key string for each of five services, one
 * pair per field prefix. Values arrive through the ten-argument constructor, or through the
 * no-argument constructor followed by setters, and getters return the stored field unchanged.
 * Nothing is validated or derived. A flag and its key are independent, so a service can be flagged
 * on while its key is still null.
 */
package com.garlafen.dtdc.riderapp.models;

public class AnalyticToolsModel {
    /**
     * All five flags default to false when the no-argument constructor is used and no setter runs.
     */
    private boolean is_newrelic_enabled;
    private boolean is_logentries_enabled;
    private boolean is_appdynamics_enabled;
    private boolean is_sentry_enabled;
    private boolean is_taplytics_enabled;

    /**
     * Keys stay null until set, and the enabled flags never check them.
     */
    private String newrelic_key;
    private String appdynamics_key;
    private String logentries_key;
    private String sentry_key;
    private String taplytics_key;

    public AnalyticToolsModel() {
    }

    /**
     * Argument order differs between the two groups: flags run newrelic, logentries, appdynamics,
     * sentry, taplytics, while keys run newrelic, appdynamics, logentries, sentry, taplytics, so
     * positional callers must not assume the orders match.
     */
    public AnalyticToolsModel(boolean is_newrelic_enabled, boolean is_logentries_enabled, boolean is_appdynamics_enabled, boolean is_sentry_enabled, boolean is_taplytics_enabled, String newrelic_key, String appdynamics_key, String logentries_key, String sentry_key, String taplytics_key) {
        this.is_newrelic_enabled = is_newrelic_enabled;
        this.is_logentries_enabled = is_logentries_enabled;
        this.is_appdynamics_enabled = is_appdynamics_enabled;
        this.is_sentry_enabled = is_sentry_enabled;
        this.is_taplytics_enabled = is_taplytics_enabled;
        this.newrelic_key = newrelic_key;
        this.appdynamics_key = appdynamics_key;
        this.logentries_key = logentries_key;
        this.sentry_key = sentry_key;
        this.taplytics_key = taplytics_key;
    }

    /**
     * Boolean getters are named isIs_ plus the field name, and their setters setIs_ plus the field
     * name.
     */
    public boolean isIs_newrelic_enabled() {
        return is_newrelic_enabled;
    }

    public boolean isIs_logentries_enabled() {
        return is_logentries_enabled;
    }

    public boolean isIs_appdynamics_enabled() {
        return is_appdynamics_enabled;
    }

    public boolean isIs_sentry_enabled() {
        return is_sentry_enabled;
    }

    public boolean isIs_taplytics_enabled() {
        return is_taplytics_enabled;
    }

    public String getNewrelic_key() {
        return newrelic_key;
    }

    public String getAppdynamics_key() {
        return appdynamics_key;
    }

    public String getLogentries_key() {
        return logentries_key;
    }

    public String getSentry_key() {
        return sentry_key;
    }

    public String getTaplytics_key() {
        return taplytics_key;
    }

    public void setIs_newrelic_enabled(boolean is_newrelic_enabled) {
        this.is_newrelic_enabled = is_newrelic_enabled;
    }

    public void setIs_logentries_enabled(boolean is_logentries_enabled) {
        this.is_logentries_enabled = is_logentries_enabled;
    }

    public void setIs_appdynamics_enabled(boolean is_appdynamics_enabled) {
        this.is_appdynamics_enabled = is_appdynamics_enabled;
    }

    public void setIs_sentry_enabled(boolean is_sentry_enabled) {
        this.is_sentry_enabled = is_sentry_enabled;
    }

    public void setIs_taplytics_enabled(boolean is_taplytics_enabled) {
        this.is_taplytics_enabled = is_taplytics_enabled;
    }

    public void setNewrelic_key(String newrelic_key) {
        this.newrelic_key = newrelic_key;
    }

    public void setAppdynamics_key(String appdynamics_key) {
        this.appdynamics_key = appdynamics_key;
    }

    public void setLogentries_key(String logentries_key) {
        this.logentries_key = logentries_key;
    }

    public void setSentry_key(String sentry_key) {
        this.sentry_key = sentry_key;
    }

    public void setTaplytics_key(String taplytics_key) {
        this.taplytics_key = taplytics_key;
    }
}
