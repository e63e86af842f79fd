/*
 * Holds the delivery scan flow switches, read from JSON through the SerializedName keys. A missing
 * key leaves each flag at false and the reasons at null.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

class DeliveryScanFlowConfig {

    /**
     * The setters are private, so values come only from the initializers or from Gson setting the
     * fields by reflection.
     */
    @SerializedName("enable_delivery_scan_flow")
    var enableDeliveryScanFlow: Boolean = false
        private set

    @SerializedName("allow_scan")
    var allowScan: Boolean = false
        private set

    @SerializedName("allow_manual_entry")
    var allowManualEntry: Boolean = false
        private set

    /**
     * This is a val with no declared type, so the 10L initializer makes it a Long.
     */
    @SerializedName("scan_timer_duration")
    val scanTimerDuration = 10L

    @SerializedName("allow_partial_order_delivery")
    var allowPartialOrderDelivery: Boolean = false
        private set

    @SerializedName("allow_manual_delivery")
    var allowManualDelivery: Boolean = false
        private set

    @SerializedName("failure_reason_required")
    var failureReasonRequired: Boolean = false
        private set

    @SerializedName("failure_image_required")
    var failureImageRequired: Boolean = false
        private set

    @SerializedName("scan_bags_barcode")
    var scanBagsBarcode: Boolean = false
        private set

    /**
     * This is null when the reasons object is absent, so callers must check it before reading any
     * list.
     */
    @SerializedName("reasons")
    var reasonsList: DeliveryScanFlowReasonList? = null
        private set
}
