/*
 * Holds the update block of the app settings: update type, message, two download links, two
 * version codes and a flag. The fields are snake_case and are exposed through plain getters and
 * setters. getLink and setLink form a second pair of accessors over app_link.
 */
package com.garlafen.dtdc.riderapp.models;

/** The update block of the app settings: minimum and latest version codes and the download links. */
public class AppUpdate {
    private String update_type;
    private String message;
    private String app_link;
    private String app_link_side_load;
    /**
     * Numbers and the flag are boxed, so an absent value stays null rather than becoming 0 or
     * false. Callers must null-check before unboxing.
     */
    private Integer latest_version_code;
    private Integer min_supported_version_code;
    private Boolean allow_s3_update;

    public AppUpdate() {
    }

    public String getUpdate_type() {
        return update_type;
    }

    public void setUpdate_type(String update_type) {
        this.update_type = update_type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getApp_link() {
        return app_link;
    }

    public void setApp_link(String app_link) {
        this.app_link = app_link;
    }

    public String getApp_link_side_load() {
        return app_link_side_load;
    }

    public void setApp_link_side_load(String app_link_side_load) {
        this.app_link_side_load = app_link_side_load;
    }

    public Integer getLatest_version_code() {
        return latest_version_code;
    }

    public void setLatest_version_code(Integer latest_version_code) {
        this.latest_version_code = latest_version_code;
    }

    public Integer getMin_supported_version_code() {
        return min_supported_version_code;
    }

    public void setMin_supported_version_code(Integer min_supported_version_code) {
        this.min_supported_version_code = min_supported_version_code;
    }

    public Boolean getAllow_s3_update() {
        return allow_s3_update;
    }

    public void setAllow_s3_update(Boolean allow_s3_update) {
        this.allow_s3_update = allow_s3_update;
    }

    /**
     * getLink and setLink read and write the same app_link field as getApp_link and setApp_link,
     * so a write through either pair shows in both.
     */
    public String getLink() {
        return app_link;
    }

    public void setLink(String link) {
        this.app_link = link;
    }
}
