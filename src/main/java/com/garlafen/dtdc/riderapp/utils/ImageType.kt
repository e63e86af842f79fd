/*
 * Groups the image type tags scan_failure, quality_check, deposit_bill and poc.
 */
package com.garlafen.dtdc.riderapp.utils

object ImageType {
    const val SCAN_FAILURE_IMAGE = "scan_failure"
    const val QUALITY_CHECK = "quality_check"
    const val DEPOSIT_BILL = "deposit_bill"
    const val POC = "poc"
}
