package com.garlafen.ondemand.riderapp.framework.network.model.login

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Equality and hashCode cover only label and hu_number, because the body properties are outside
 * the constructor.
 */
@Serializable
data class HUDetail(
    val label: String? = "",
    val hu_number: String? = ""
){

        companion object {
               const val STATUS_SUCCESS = "success"
               const val STATUS_FAILURE = "failure"
               /**
                * Shares the string "manual" with TYPE_MANUAL, so mixing the two constants still
                * compares equal.
                */
               const val STATUS_MANUAL = "manual"

               const val TYPE_SCAN = "scan"
               const val TYPE_MANUAL = "manual"
        }

        /*
        * status can be 'manual' or 'success' or 'failure'
        * */
        var status: String = ""

        //this will be represents where it is scanned or not
        @Transient
        var isScanned:Boolean = false  // this will be independent of the status

        @SerialName("failure_reason")
        var failureReason: String? = ""

        /*
        * scanType can be 'scan' or 'manual'
        * */
        @SerialName("scan_type")
        var scanType: String? = ""


        var image: String? = ""

        /**
         * Excluded from serialization; only the image string is sent.
         */
        @Transient
          var imageAsBytes: ByteArray? = null

        // to set status on the basis of success or failure and manual or scan

        fun setStatus(isSuccess: Boolean, isUndelivered: Boolean, ) {
            // If scanType is null, empty or any other value, status is left unchanged.
            if (scanType == TYPE_SCAN)
                status = if (isSuccess) STATUS_SUCCESS else STATUS_FAILURE
            else if (scanType == TYPE_MANUAL)
                // For manual entry, an undelivered success is recorded as manual rather than
                // success.
                status = if (isSuccess) if (isUndelivered) STATUS_MANUAL else STATUS_SUCCESS else STATUS_FAILURE
        }

        // as status is manual or success then return true
        fun isStatusManualOrSuccess(): Boolean {
            return status == STATUS_SUCCESS || status == STATUS_MANUAL
        }

        // as if status is failure and scan tpe is scan failure then return true
        fun isScanFailed(): Boolean {
            return scanType == TYPE_SCAN && status == STATUS_FAILURE
        }

        // as if status is failure and scan tpe is manual failure then return true
        fun isEnterManuallyFailed(): Boolean {
            return scanType == TYPE_MANUAL && status == STATUS_FAILURE
        }

        fun isSuccess(): Boolean {
            return status == STATUS_SUCCESS
        }

        fun isManual(): Boolean {
            return status == STATUS_MANUAL
        }

        fun isFailure(): Boolean {
            return status == STATUS_FAILURE
        }

        fun scanTypeManual() {
            scanType = TYPE_MANUAL
        }

        fun scanTypeScan() {
            scanType = TYPE_SCAN
        }
}
