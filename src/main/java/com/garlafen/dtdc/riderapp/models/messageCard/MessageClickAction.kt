/*
 * Gson model of a message click action: a type and CTA text.
 */
package com.garlafen.dtdc.riderapp.models.messageCard

import com.google.gson.annotations.SerializedName

data class MessageClickAction(
    val type: String,
    @SerializedName("cta_text")
    val ctaText: String
)
