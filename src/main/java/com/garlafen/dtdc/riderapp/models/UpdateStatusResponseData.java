/*
 * Mutable holder for one consignment's result: three strings with a getter and setter each and no
 * checks.
 */
package com.garlafen.dtdc.riderapp.models;

/** The server's answer for one consignment of a status update. */
public class UpdateStatusResponseData {
    /**
     * Links the status and message to their consignment; nothing here checks that it is set.
     */
    private String reference_number;
    private String status;
    private String message;

    public UpdateStatusResponseData() {
    }

    public String getReference_number() {
        return reference_number;
    }

    public void setReference_number(String reference_number) {
        this.reference_number = reference_number;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
