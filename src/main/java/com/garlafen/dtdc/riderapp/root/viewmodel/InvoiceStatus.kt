/*
 * Maps each invoice state to its display label, drawable icon and Compose colour, so UI code can
 * render a status from a single enum constant.
 */
package com.garlafen.dtdc.riderapp.root.viewmodel

import androidx.compose.ui.graphics.Color
import com.garlafen.dtdc.riderapp.R
import io.garlafen.appflow_android.theme.Colors

enum class InvoiceStatus(val value: String, val icon: Int, val color: Color) {

    PENDING(value = "Pending", icon = R.drawable.pending, color = Colors.invoiceStatusPending),
    PROCESSING(value = "Processing", icon = R.drawable.processing, color = Colors.invoiceStatusProcessing),
    PROCESSED(value = "Processed", icon = R.drawable.processed, color = Colors.invoiceStatusProcessed)
}
