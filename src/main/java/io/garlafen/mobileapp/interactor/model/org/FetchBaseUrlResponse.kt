/*
 * Serializable response that maps snake_case JSON keys to an organisation's id, name and URL
 * lists, deployment id and per-service API base URLs.
 */
package io.garlafen.mobileapp.interactor.model.org

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable but has no default, so with default Json settings each key must be
 * present, though its value may be null.
 */
@Serializable
data class FetchBaseUrlResponse(
    @SerialName("organisation_id")
    val orgId: String?,
    @SerialName("pretty_name_list")
    val prettyNameList: ArrayList<String>?,
    @SerialName("whitelabel_url_list")
    val whiteLabelUrlList: ArrayList<String>?,
    @SerialName("deployment_id")
    val deploymentId: String?,
    @SerialName("px_api_url")
    val projectXApiUrl: String?,
    @SerialName("obbv2_api_url")
    val obbV2ApiUrl: String?,
    @SerialName("ltl_api_url")
    val ltlApiUrl: String?,
)
