/*
 * Mutable request body carrying one token string, set through the constructor or the setter and
 * stored as given.
 */
package com.garlafen.dtdc.riderapp.models;

/** Body of the FCM-token call. */
public class FCMTokenRequest {
    private String fcm_token;

    public FCMTokenRequest() {
    }

    public FCMTokenRequest(String fcm_token) {
        this.fcm_token = fcm_token;
    }

    public String getFcm_token() {
        return fcm_token;
    }

    public void setFcm_token(String fcm_token) {
        this.fcm_token = fcm_token;
    }
}
