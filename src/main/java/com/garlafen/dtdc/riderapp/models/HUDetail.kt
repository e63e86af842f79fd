/*
 * Holds one handling unit, the bag under an order, as read by Gson, together with the scan state
 * the app sets on it. The constructor fields say which unit this is. The body fields hold its scan
 * result. Only the constructor fields count in equals and hashCode, so a unit keeps its identity
 * and hash while its status, image or scan flag change.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class HUDetail(
    @SerializedName("label") val label: String? = "",
    @SerializedName("hu_number") val huNumberBinding: String? = "",
    @SerializedName("bulk_number") val bulkNumber: String? = "",
    @SerializedName("pickup_scan_required") val pickupScanRequired: Boolean? = false,
    @SerializedName("delivery_scan_required") val deliveryScanRequired: Boolean? = false
) {
    /**
     * These live outside the constructor, so copy() does not carry them over and the data-class
     * methods ignore them.
     */
    @SerializedName("status") var status: String = ""
    @SerializedName("failure_reason") var failureReason: String? = ""
    @SerializedName("scan_type") var scanType: String? = ""
    @SerializedName("image") var image: String? = ""
    var isScanned: Boolean = false

    /** The scan screens' name for isScanned. */
    var scanned: Boolean
        /**
         * Both names are needed because scanned's default setter, setScanned, would clash on the
         * JVM with the setter of isScanned.
         */
        @JvmName("getScannedAlias") get() = isScanned
        @JvmName("setScannedAlias") set(value) { isScanned = value }
    var isBulkObject: Boolean = false

    override fun toString(): String {
        return "(label : $label, huNumberBinding:$huNumberBinding, status:$status, failureReason: $failureReason, scanType: $scanType, image:$image)"
    }

    // An image that is set but is not a remote URL has not been uploaded yet
    fun imageNotUploaded(): Boolean {
        return !image.isNullOrEmpty() && image?.contains("http") == false
    }

    /**
     * Only the five constructor fields are compared, matching hashCode below. A scanned copy still
     * equals the unscanned one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HUDetail) return false

        if (label != other.label) return false
        if (huNumberBinding != other.huNumberBinding) return false
        if (bulkNumber != other.bulkNumber) return false
        if (pickupScanRequired != other.pickupScanRequired) return false
        if (deliveryScanRequired != other.deliveryScanRequired) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0, so two units with the same null fields hash the same.
        var result = label?.hashCode() ?: 0
        result = 31 * result + (huNumberBinding?.hashCode() ?: 0)
        result = 31 * result + (bulkNumber?.hashCode() ?: 0)
        result = 31 * result + (pickupScanRequired?.hashCode() ?: 0)
        result = 31 * result + (deliveryScanRequired?.hashCode() ?: 0)
        return result
    }
}
