/*
 * Mutable description of a server error, filled by setters or, for a code and message alone, by
 * the two-argument constructor; toString gives a short summary. Inside this package the simple
 * name Error means this class, so java.lang.Error must be written out in full.
 */
package com.garlafen.dtdc.riderapp.models;

/** An API error as the server's error object describes it. */
public class Error {
    private String name;
    /**
     * status and statusCode are separate ints, both 0 until set; the two-argument constructor
     * fills only statusCode.
     */
    private int status;
    private String message;
    private int statusCode;
    private String code;
    private String reason;
    private String popup_title;
    private String app_link;
    private String app_link_side_load;
    /**
     * Boxed Integers, so an absent version code stays null instead of reading as 0.
     */
    private Integer latest_version_code;
    private Integer min_supported_version_code;

    public Error() {
    }

    /**
     * Sets only statusCode and message; status stays 0 and every other field stays null.
     */
    public Error(int statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getPopup_title() {
        return popup_title;
    }

    public void setPopup_title(String popup_title) {
        this.popup_title = popup_title;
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

    @Override
    public String toString() {
        // Shows six of the eleven fields and leaves out popup_title, the app links and the version
        // codes. Null fields print as null inside the quotes: new Error(404, "x") gives
        // Error{statusCode=404, status=0, name='null', message='x', code='null', reason='null'}.
        return "Error{statusCode=" + statusCode + ", status=" + status + ", name='" + name + "', message='" + message
                + "', code='" + code + "', reason='" + reason + "'}";
    }
}
