/*
 * Models a helpdesk notification that Gson maps from JSON, where scheduled_at fills time and
 * organisation_id fills orgId; opened has no annotation, so it matches by its field name.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HelpdeskNotification(
    @SerializedName("id")
    var id: String,

    @SerializedName("organisation_id")
    var orgId: String,

    @SerializedName("title")
    var title: String,

    @SerializedName("body")
    var body: String,

    @SerializedName("scheduled_at")
    var time: String,

    var opened: Boolean
): Serializable
