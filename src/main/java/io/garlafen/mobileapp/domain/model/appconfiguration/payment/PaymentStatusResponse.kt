/*
 * Models a payment status reply decoded with kotlinx.serialization; every property is nullable and
 * defaults to null, so keys absent from the payload decode without error.
 */
package io.garlafen.mobileapp.domain.model.appconfiguration.payment

import kotlinx.serialization.Serializable

@Serializable
data class PaymentStatusResponse(
    var status : String?=null,
    var qrImage :  String?=null,
    var qrData : String ?=null,
    var qrExpiryTimeSeconds : Long ?=null,
    var expiryDate : String?=null,
    var payment_status : String?=null,
    var qr_expiry_timestamp  : Long?=null,
    var paymentProcessed : Boolean?=null,
    var message : String ?=null,
    var isOnlinePayment : Boolean ?= null
)
