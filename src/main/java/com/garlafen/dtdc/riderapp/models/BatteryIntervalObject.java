/*
 * Holds timing, distance and threshold settings as plain fields with getters and setters. Two
 * intervals are boxed Long values so an unset value can be told apart, and while they are null
 * their getters fall back to gps_sampling_interval. The pagination limit uses 0 as its unset
 * marker instead. Units of the long values are not fixed here; callers decide how to read them.
 */
package com.garlafen.dtdc.riderapp.models;

public class BatteryIntervalObject {

    private int battery_threshold;

    private long status_send_interval_min;
    private long status_send_interval_max;
    private long gps_sampling_interval;

    private long event_file_interval;
    private long get_settings_interval;
    private long status_send_distance;
    /**
     * Boxed so that null means never set; the setters take a primitive long, so once set these
     * cannot be reset to null through this class.
     */
    private Long vitalstats_interval;
    private Long vitalstats_sampling_interval;
    /**
     * An explicit 0 marks unset, so setting 0 again restores the default page size.
     */
    private int vitalstats_pagination_limit = 0;

    // 0 means not set; fall back to a page size of 500
    public int getVitalStatsPaginationLimit() {
        return vitalstats_pagination_limit == 0 ? 500 : vitalstats_pagination_limit;
    }

    public void setVitalStatsPaginationLimit(int vital_stats_pagination_limit) {
        this.vitalstats_pagination_limit = vital_stats_pagination_limit;
    }

    public int getBattery_threshold() {
        return battery_threshold;
    }

    public void setBattery_threshold(int battery_threshold) {
        this.battery_threshold = battery_threshold;
    }

    public long getStatus_send_interval_min() {
        return status_send_interval_min;
    }

    public void setStatus_send_interval_min(long status_send_interval_min) {
        this.status_send_interval_min = status_send_interval_min;
    }

    public long getStatus_send_interval_max() {
        return status_send_interval_max;
    }

    public void setStatus_send_interval_max(long status_send_interval_max) {
        this.status_send_interval_max = status_send_interval_max;
    }

    public long getGps_sampling_interval() {
        return gps_sampling_interval;
    }

    public void setGps_sampling_interval(long gps_sampling_interval) {
        this.gps_sampling_interval = gps_sampling_interval;
    }

    public long getEvent_file_interval() {
        return event_file_interval;
    }

    public void setEvent_file_interval(long event_file_interval) {
        this.event_file_interval = event_file_interval;
    }

    public long getGet_settings_interval() {
        return get_settings_interval;
    }

    public void setGet_settings_interval(long get_settings_interval) {
        this.get_settings_interval = get_settings_interval;
    }

    public long getStatus_send_distance() {
        return status_send_distance;
    }

    public void setStatus_send_distance(long status_send_distance) {
        this.status_send_distance = status_send_distance;
    }

    /**
     * Example: with gps_sampling_interval 30000 and no call to setVitalStatsInterval, this returns
     * 30000; after setVitalStatsInterval(60000) it returns 60000 whatever the sampling interval
     * is.
     */
    public long getVitalStatsInterval() {
        return vitalstats_interval == null ? gps_sampling_interval : vitalstats_interval;
    }

    public void setVitalStatsInterval(long vitalstats_interval) {
        this.vitalstats_interval = vitalstats_interval;
    }

    /**
     * Same fallback as getVitalStatsInterval, but for the separately stored sampling value, so the
     * two can differ once either is set.
     */
    public long getVitalSamplingStatsInterval() {
        return vitalstats_sampling_interval == null ? gps_sampling_interval : vitalstats_sampling_interval;
    }

    public void setVitalSamplingStatsInterval(long vitalstats_sampling_interval) {
        this.vitalstats_sampling_interval = vitalstats_sampling_interval;
    }
}
