/*
 * Callback with no arguments, invoked when a retry click happens.
 */
package com.garlafen.dtdc.riderapp.interfaces

interface RetryClickListener {
    fun onRetryClick()
}
