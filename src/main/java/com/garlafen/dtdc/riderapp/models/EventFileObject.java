/*
 * Mutable holder for one event-file row, with a getter and setter per field and no checks between
 * them.
 */
package com.garlafen.dtdc.riderapp.models;

/** One row of the event-file table. */
public class EventFileObject {
    private String filePath;
    /**
     * A primitive long, so an unset row reads 0; the unit is not fixed here.
     */
    private long timestamp;
    private String fileType;
    /**
     * An int flag rather than a boolean; it reads 0 until set, and the class places no range on
     * it.
     */
    private int fileUploadReady;
    private String workerid;
    /**
     * Stored per row alongside workerid, so each file carries its own token instead of sharing one
     * here.
     */
    private String accessToken;

    public EventFileObject() {
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public int getFileUploadReady() {
        return fileUploadReady;
    }

    public void setFileUploadReady(int fileUploadReady) {
        this.fileUploadReady = fileUploadReady;
    }

    public String getWorkerid() {
        return workerid;
    }

    public void setWorkerid(String workerid) {
        this.workerid = workerid;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
