/*
 * Carries the outcome for one consignment: a reference number, a success flag with a reason, an
 * optional consignment record marked by consignment_data_present, a retry flag, a transaction id
 * and a task type.
 */
package com.garlafen.dtdc.riderapp.models;

public class PostConsignmentResponseDRS {
    private String reference_number;
    private boolean success;
    private String reason;
    /**
     * Says whether consignment_data holds a record. The flag and the record are set separately, so
     * the flag should be checked before the record is used.
     */
    private boolean consignment_data_present;
    private Consignment consignment_data;
    /**
     * false when not set, so without it a result never asks for a retry.
     */
    private boolean should_retry;
    private String transaction_id;
    private String task_type;


    public String getReference_number() {
        return reference_number;
    }

    public void setReference_number(String reference_number) {
        this.reference_number = reference_number;
    }

    /**
     * The success flag uses a get prefix rather than is, unlike the other booleans here.
     */
    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }


    @Override
    public String toString() {
        // Prints only the success flag, e.g. ClassPojo [success = true], and leaves out the
        // reference number, reason and other fields.
        return "ClassPojo [success = " + success + "]";
    }

    public boolean isConsignment_data_present() {
        return consignment_data_present;
    }

    public void setConsignment_data_present(boolean consignment_data_present) {
        this.consignment_data_present = consignment_data_present;
    }

    public Consignment getConsignment_data() {
        return consignment_data;
    }

    public void setConsignment_data(Consignment consignment_data) {
        this.consignment_data = consignment_data;
    }

    public boolean isShould_retry() {
        return should_retry;
    }

    public void setShould_retry(boolean should_retry) {
        this.should_retry = should_retry;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public String getTask_type() {
        return task_type;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }
}
