/*
 * Mutable reply holder with two separate fields; success is a primitive, so it reads false until
 * set.
 */
package com.garlafen.dtdc.riderapp.models;

/** A reply that only says whether the call succeeded. */
public class DominoResponseStatus {
    private boolean success;
    /**
     * Independent of success; nothing keeps the two in agreement.
     */
    private String status;

    public DominoResponseStatus() {
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
