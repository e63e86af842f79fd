package com.garlafen.dtdc.riderapp.models;

/** Body of the new-image-upload-URL call for a failed upload. */
public class LogS3ErrorDeleteRequest {
    private String file_path;

    public LogS3ErrorDeleteRequest() {
    }

    public LogS3ErrorDeleteRequest(String file_path) {
        this.file_path = file_path;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }
}
