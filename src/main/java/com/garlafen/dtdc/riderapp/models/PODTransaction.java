/*
 * Mutable holder for one upload row: four strings with a getter and setter each and no checks
 * between them.
 */
package com.garlafen.dtdc.riderapp.models;

/** One row of the proof-of-delivery upload table. */
public class PODTransaction {
    /**
     * filePath and fileURL are separate fields; nothing here derives one from the other or
     * requires either one to be set.
     */
    private String filePath;
    private String fileURL;
    private String uploadType;
    private String podReference;

    public PODTransaction() {
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileURL() {
        return fileURL;
    }

    public void setFileURL(String fileURL) {
        this.fileURL = fileURL;
    }

    public String getUploadType() {
        return uploadType;
    }

    public void setUploadType(String uploadType) {
        this.uploadType = uploadType;
    }

    public String getPodReference() {
        return podReference;
    }

    public void setPodReference(String podReference) {
        this.podReference = podReference;
    }
}
