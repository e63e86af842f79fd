/*
 * Mutable holder for one proof, filled all at once through the five-argument constructor or field
 * by field through setters; nothing validates the fields or links them to one another.
 */
package com.garlafen.dtdc.riderapp.models;

/** One uploaded proof document (licence, photo) with its storage URLs. */
public class DominoProofModel {
    private String type;
    private String signedUrl;
    private String unsignedUrl;
    /**
     * Kept as text, not a date; no format is parsed or enforced here.
     */
    private String expiry_date;
    private String imagePath;

    public DominoProofModel() {
    }

    /**
     * Arguments are stored in the order given: type, signedUrl, unsignedUrl, expiry_date,
     * imagePath. All five are Strings, so passing two of them swapped still compiles.
     */
    public DominoProofModel(String type, String signedUrl, String unsignedUrl, String expiry_date, String imagePath) {
        this.type = type;
        this.signedUrl = signedUrl;
        this.unsignedUrl = unsignedUrl;
        this.expiry_date = expiry_date;
        this.imagePath = imagePath;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSignedUrl() {
        return signedUrl;
    }

    public void setSignedUrl(String signedUrl) {
        this.signedUrl = signedUrl;
    }

    public String getUnsignedUrl() {
        return unsignedUrl;
    }

    public void setUnsignedUrl(String unsignedUrl) {
        this.unsignedUrl = unsignedUrl;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
