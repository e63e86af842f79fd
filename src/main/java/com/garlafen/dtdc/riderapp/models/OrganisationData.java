/*
 * Describes an organisation: id, name, two logo URLs, a display name and an analytics tools
 * configuration. With Gson, logo_url, orgMiniLogoUrl and orgPrettyName come from
 * ondemand_-prefixed keys, so JSON names differ from accessor names.
 */
package com.garlafen.dtdc.riderapp.models;

import com.google.gson.annotations.SerializedName;

public class OrganisationData {
    private String organisation_id;
    private String organisation_name;
    /**
     * The key ondemand_light_logo_url lands here and is read through getLogo_url.
     */
    @SerializedName("ondemand_light_logo_url")
    private String logo_url;
    /**
     * The key ondemand_mini_logo_url lands here.
     */
    @SerializedName("ondemand_mini_logo_url")
    private String orgMiniLogoUrl;
    /**
     * Keeps its field name as the JSON key, unlike the three annotated fields.
     */
    private AnalyticToolsModel app_monitoring_tools_configuration;
    @SerializedName("ondemand_organisation_pretty_name")
    private String orgPrettyName;

    /**
     * Sets four fields and leaves orgMiniLogoUrl and orgPrettyName null, to be filled by their
     * setters. Gson builds instances without this constructor, since there is no no-arg one.
     */
    public OrganisationData(String organisation_id, String organisation_name, String logo_url, AnalyticToolsModel app_monitoring_tools_configuration) {
        this.organisation_id = organisation_id;
        this.organisation_name = organisation_name;
        this.logo_url = logo_url;
        this.app_monitoring_tools_configuration = app_monitoring_tools_configuration;
    }

    public void setApp_monitoring_tools_configuration(AnalyticToolsModel app_monitoring_tools_configuration) {
        this.app_monitoring_tools_configuration = app_monitoring_tools_configuration;
    }

    public AnalyticToolsModel getApp_monitoring_tools_configuration() {
        return app_monitoring_tools_configuration;
    }

    public String getOrganisation_id() {
        return organisation_id;
    }

    public void setOrganisation_id(String organisation_id) {
        this.organisation_id = organisation_id;
    }

    public String getOrganisation_name() {
        return organisation_name;
    }

    public void setOrganisation_name(String organisation_name) {
        this.organisation_name = organisation_name;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getOrgMiniLogoUrl() {
        return orgMiniLogoUrl;
    }

    public void setOrgMiniLogoUrl(String orgMiniLogoUrl) {
        this.orgMiniLogoUrl = orgMiniLogoUrl;
    }

    public String getOrgPrettyName() {
        return orgPrettyName;
    }

    public void setOrgPrettyName(String orgPrettyName) {
        this.orgPrettyName = orgPrettyName;
    }
}
