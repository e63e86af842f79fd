/*
 * Three sealed variants describe how an error is shown, each passing its own error text up as
 * errorMessage.
 */
package com.garlafen.ondemand.riderapp.framework.network

sealed class DisplayType(val errorMessage: String) {
    data class Alert(val title: String, val error: String) : DisplayType(error)
    data class Toast(val error: String, val displayTime: Long = 0L) : DisplayType(error)
    data class SnackBar(val error: String, val displayTime: Long = 0L) : DisplayType(error)
}
