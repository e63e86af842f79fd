/*
 * Maps a raw invoice status string to InvoiceStatus.
 */
@file:JvmName("InvoicesViewModelKt")

package com.garlafen.dtdc.riderapp.root.viewmodel

// Unknown or null values fall back to PENDING.
fun String?.toStatus(): InvoiceStatus {
    // Trims and ignores case, so " Processed " matches PROCESSED.
    fun isEqualToStatus (value: String?, status: InvoiceStatus)= value?.trim()?.equals(status.value, true) == true

    return if (isEqualToStatus(this, InvoiceStatus.PENDING)) InvoiceStatus.PENDING else if (isEqualToStatus(this, InvoiceStatus.PROCESSING)) InvoiceStatus.PROCESSING else if (isEqualToStatus(this, InvoiceStatus.PROCESSED)) InvoiceStatus.PROCESSED else InvoiceStatus.PENDING
}
