/*
 * Mutable reply holder for a status text and an UploadDocumentsData payload, the same payload type
 * the storage-URL reply carries; both start null.
 */
package com.garlafen.dtdc.riderapp.models;

/** Reply of the new-image-upload-URL call. */
public class LogS3ErrorDeleteResponse {
    private String status;
    private UploadDocumentsData data;

    public LogS3ErrorDeleteResponse() {
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public UploadDocumentsData getData() {
        return data;
    }

    public void setData(UploadDocumentsData data) {
        this.data = data;
    }
}
