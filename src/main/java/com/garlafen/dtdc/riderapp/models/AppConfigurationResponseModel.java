/*
 * Holds the status string and the settings payload of the app-settings reply. Getters and setters
 * pass the fields through unchanged.
 */
package com.garlafen.dtdc.riderapp.models;

import com.google.gson.annotations.SerializedName;

/** Reply of the app-settings call. */
public class AppConfigurationResponseModel {
    private String status;
    /**
     * Gson maps the JSON key "data" onto this field, while status is matched by its own name.
     */
    @SerializedName("data")
    private AppConfigurationData appConfigurationData;

    public AppConfigurationResponseModel() {
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public AppConfigurationData getAppConfigurationData() {
        return appConfigurationData;
    }

    public void setAppConfigurationData(AppConfigurationData appConfigurationData) {
        this.appConfigurationData = appConfigurationData;
    }
}
