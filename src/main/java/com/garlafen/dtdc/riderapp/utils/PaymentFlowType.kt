/*
 * Names the two payment flows handled: delivery and recon.
 */
package com.garlafen.dtdc.riderapp.utils

enum class PaymentFlowType {
    DELIVERY,
    RECON,
}
