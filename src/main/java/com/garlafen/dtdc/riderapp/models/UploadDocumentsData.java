/*
 * Holds a signed and an unsigned URL for a document.
 */
package com.garlafen.dtdc.riderapp.models;

public class UploadDocumentsData {

    private String signedUrl;
    private String unsignedUrl;

    public String getSignedUrl() {
        return signedUrl;
    }

    public String getUnsignedUrl() {
        return unsignedUrl;
    }

    public void setSignedUrl(String signedUrl) {
        this.signedUrl = signedUrl;
    }

    public void setUnsignedUrl(String unsignedUrl) {
        this.unsignedUrl = unsignedUrl;
    }

    /** True when neither URL came back. */
    public boolean isEmpty() {
        // Null and "" both count as absent: signedUrl null with unsignedUrl "x" gives false, while
        // both "" gives true.
        return (signedUrl == null || signedUrl.isEmpty()) && (unsignedUrl == null || unsignedUrl.isEmpty());
    }
}
