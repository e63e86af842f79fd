/*
 * Mutable reply holder for a status text and a URL, both null until set.
 */
package com.garlafen.dtdc.riderapp.models;

/** Reply of the event-file upload-URL call. */
public class EventFileModel {
    private String status;
    private String url;

    public EventFileModel() {
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
