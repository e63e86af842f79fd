/*
 * Change-password reply. The data and extras fields are typed Object, so any JSON shape maps onto
 * them without a model class. Callers must check and cast before use.
 */
package com.garlafen.dtdc.riderapp.models;

/** Reply of the change-password call. */
public class ChangePasswordResponse {
    private String status;
    private Object data;
    private Object extras;

    public ChangePasswordResponse() {
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Object getExtras() {
        return extras;
    }

    public void setExtras(Object extras) {
        this.extras = extras;
    }
}
