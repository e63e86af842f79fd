/*
 * Mutable reply holder; data is typed Object, so the caller must cast or inspect whatever is
 * stored there before using it.
 */
package com.garlafen.dtdc.riderapp.models;

/** Reply of the rider-details update. */
public class TaskListResponse {
    private String status;
    private Object data;

    public TaskListResponse() {
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
