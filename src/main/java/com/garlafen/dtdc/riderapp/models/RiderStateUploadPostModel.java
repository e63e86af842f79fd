/*
 * Mutable request body holding a status text and the worker code it applies to; both start null
 * and are stored as given.
 */
package com.garlafen.dtdc.riderapp.models;

/** Body of the rider-state upload report. */
public class RiderStateUploadPostModel {
    private String status;
    private String workerCode;

    public RiderStateUploadPostModel() {
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getWorkerCode() {
        return workerCode;
    }

    public void setWorkerCode(String workerCode) {
        this.workerCode = workerCode;
    }
}
