/*
 * Gson-mapped, Serializable response with an organisation id, name and URL lists, and API base
 * URLs.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is declared nullable, so readers must handle null for any key absent from the JSON.
 */
data class FetchBaseUrlResponse(
        @SerializedName("organisation_id")
        val orgId: String?,
        @SerializedName("pretty_name_list")
        val prettyNameList: ArrayList<String>?,
        @SerializedName("whitelabel_url_list")
        val whiteLabelUrlList: ArrayList<String>?,
        @SerializedName("deployment_id")
        val deploymentId: String?,
        @SerializedName("px_api_url")
        val projectXApiUrl: String?,
        @SerializedName("obbv2_api_url")
        val obbV2ApiUrl: String?,
        @SerializedName("ltl_api_url")
        val ltlApiUrl: String?
) : Serializable
