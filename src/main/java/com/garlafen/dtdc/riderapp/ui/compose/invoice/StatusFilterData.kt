/*
 * Pairs an invoice status with its own Compose checkbox state, which starts checked.
 */
package com.garlafen.dtdc.riderapp.ui.compose.invoice

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.garlafen.dtdc.riderapp.root.viewmodel.InvoiceStatus

data class StatusFilterData(
    val status: InvoiceStatus,
    val isChecked: MutableState<Boolean> = mutableStateOf(true)
)
