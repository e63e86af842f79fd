/*
 * Mutable reply holder pairing a success flag with an UploadDocumentsData payload.
 */
package com.garlafen.dtdc.riderapp.models;

/** Reply of the storage-URL call. */
public class DominoStorageUrlResponse {
    private boolean success;
    /**
     * Stays null until set; success does not guard it here.
     */
    private UploadDocumentsData data;

    public DominoStorageUrlResponse() {
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public UploadDocumentsData getData() {
        return data;
    }

    public void setData(UploadDocumentsData data) {
        this.data = data;
    }
}
