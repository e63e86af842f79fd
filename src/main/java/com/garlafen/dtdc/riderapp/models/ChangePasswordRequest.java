/*
 * Change-password body carrying one new_password field. The no-argument constructor serves
 * deserializers; the other sets the value directly.
 */
package com.garlafen.dtdc.riderapp.models;

/** Body of the change-password call. */
public class ChangePasswordRequest {
    private String new_password;

    public ChangePasswordRequest() {
    }

    public ChangePasswordRequest(String new_password) {
        this.new_password = new_password;
    }

    public String getNew_password() {
        return new_password;
    }

    public void setNew_password(String new_password) {
        this.new_password = new_password;
    }
}
