/*
 * Groups what a login reply carries: an access token, the rider under the key worker, the hub,
 * current shift details, app settings, an OTP flag, score details and an auto-swipe distance. With
 * Gson, rider_score_details and distance_to_auto_swipe map to the camel-case fields, and the other
 * fields use their own names as keys.
 */
package com.garlafen.dtdc.riderapp.models;

import com.google.gson.annotations.SerializedName;

public class LoginResponseData {
    private AccessToken access_token;
    /**
     * Read from the key worker, not rider, and exposed as a Rider through getWorker.
     */
    private Rider worker;
    private Hub hub;
    private CurrentShiftDetails shift_details;
    private AppConfigurationData app_settings;
    /**
     * Has a getter but no setter, so only the constructor or deserialization sets it.
     */
    private boolean ask_otp;
    @SerializedName("rider_score_details")
    private RiderScoreDetails riderScoreDetails;
    @SerializedName("distance_to_auto_swipe")
    private DistanceToAutoSwipe distanceToAutoSwipe;

    /**
     * Leaves distanceToAutoSwipe null until setDistanceToAutoSwipe is called. Because this is the
     * only constructor, Gson builds instances without running it, so a parsed object's fields come
     * only from the JSON.
     */
    public LoginResponseData(AccessToken accessToken, Rider rider, Hub hub, boolean showOutstation,
                             AppConfigurationData apps, boolean ask_otp, CurrentShiftDetails shiftDetails, RiderScoreDetails riderScoreDetails) {
        this.access_token = accessToken;
        this.worker = rider;
        this.hub = hub;
        this.app_settings = apps;
        this.ask_otp = ask_otp;
        this.shift_details = shiftDetails;
        this.riderScoreDetails = riderScoreDetails;
    }

    public void setShift_details(CurrentShiftDetails shift_details) {
        this.shift_details = shift_details;
    }

    public CurrentShiftDetails getShift_details() {
        return shift_details;
    }

    public boolean isAsk_otp() {
        return ask_otp;
    }

    public Rider getWorker() {
        return worker;
    }

    public void setWorker(Rider worker) {
        this.worker = worker;
    }

    public Hub getHub() {
        return hub;
    }

    public void setHub(Hub hub) {
        this.hub = hub;
    }

    public AppConfigurationData getApp_settings() {
        return app_settings;
    }

    public void setApp_settings(AppConfigurationData app_settings) {
        this.app_settings = app_settings;
    }

    public AccessToken getAccess_token() {
        return access_token;
    }

    public void setAccess_token(AccessToken access_token) {
        this.access_token = access_token;
    }

    public RiderScoreDetails getRiderScoreDetails() {
        return riderScoreDetails;
    }

    public void setRiderScoreDetails(RiderScoreDetails riderScoreDetails) {
        this.riderScoreDetails = riderScoreDetails;
    }

    public DistanceToAutoSwipe getDistanceToAutoSwipe() {
        return distanceToAutoSwipe;
    }

    public void setDistanceToAutoSwipe(DistanceToAutoSwipe distanceToAutoSwipe) {
        this.distanceToAutoSwipe = distanceToAutoSwipe;
    }
}
