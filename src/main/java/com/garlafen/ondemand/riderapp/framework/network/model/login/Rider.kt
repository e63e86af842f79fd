/*
 * Holds a rider's profile decoded from JSON by kotlinx.serialization; each property name is its
 * JSON key, so the snake_case names must match the incoming fields exactly.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.login

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All properties except bank_account_details default to null, so a missing key decodes as null;
 * bank_account_details has no default, so by default its key must be present, though its value may
 * be null.
 */
@Serializable
data class Rider(
    val id: String? = null,
    val worker_code: String? = null,
    val worker_phone: String? = null,
    val worker_address: String? = null,
    val worker_type: String? = null,
    @SerialName("DominoProofModel")
    val DominoProofModel: ArrayList<DominoProofModel>? = null,
    val name: String? = null,
    val hubCode: String? = null,
    val imei: String? = null,
    val deviceName:String? = null,
    val deviceOSVersion:String? = null,
    val org_id: String? = null,
    val worker_gender: String? = null,
    val worker_image: String? = null,
    val worker_licence: String? = null,
    val worker_blood_group: String? = null,
    val worker_date_of_joining: String? = null,
    val emergency_phone: String? = null,
    val pan_number: String? = null,
    val total_order: String? = null,
    val experience_count: String? = null,
    val worker_id_tag: String? = null,
    val bank_account_details: BankDetails?
)
