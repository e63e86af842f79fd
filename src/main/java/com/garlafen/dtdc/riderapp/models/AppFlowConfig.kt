/*
 * Pairs a customer id with its list of DeliveryProcess configuration entries.
 */
package com.garlafen.dtdc.riderapp.models

import java.util.ArrayList

data class AppFlowConfig(
    val customer_id: String, val delivery_process_config: ArrayList<DeliveryProcess>
)
