/*
 * Carries app settings: a flag and an interval for creating the event log file, a vital stats
 * interval, an outstation flag, an optional-update flag and an AppUpdate object, each read and
 * written through plain accessors.
 */
package com.garlafen.dtdc.riderapp.events;

import com.garlafen.dtdc.riderapp.models.AppUpdate;

public class AppSettingsEvent {

    private boolean createEventLogFile;
    /**
     * These are boxed Long values, so an interval can be null when unset, unlike the boolean
     * flags, which default to false.
     */
    private Long eventCreateFileInterval;
    private Long vitalStatsInterval;
    private boolean isOutstation;
    /**
     * This field is public as well as having accessors, so it can be changed without going through
     * the setter.
     */
    public boolean showOptionalUpdate;
    private AppUpdate appUpdate;

    public boolean isCreateEventLogFile() {
        return createEventLogFile;
    }

    public void setCreateEventLogFile(boolean createEventLogFile) {
        this.createEventLogFile = createEventLogFile;
    }

    public Long getEventCreateFileInterval() {
        return eventCreateFileInterval;
    }

    public void setEventCreateFileInterval(Long eventCreateFileInterval) {
        this.eventCreateFileInterval = eventCreateFileInterval;
    }

    public Long getVitalStatsInterval() {
        return vitalStatsInterval;
    }

    public void setVitalStatsInterval(Long vitalStatsInterval) {
        this.vitalStatsInterval = vitalStatsInterval;
    }

    public boolean isOutstation() {
        return isOutstation;
    }

    /**
     * The field is named isOutstation, and its setter takes the plain value.
     */
    public void setOutstation(boolean outstation) {
        isOutstation = outstation;
    }

    public boolean isShowOptionalUpdate() {
        return showOptionalUpdate;
    }

    public void setShowOptionalUpdate(boolean showOptionalUpdate) {
        this.showOptionalUpdate = showOptionalUpdate;
    }

    public AppUpdate getAppUpdate() {
        return appUpdate;
    }

    public void setAppUpdate(AppUpdate appUpdate) {
        this.appUpdate = appUpdate;
    }
}
