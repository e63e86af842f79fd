/*
 * Callback that asks for a retry, identified only by the given reference string.
 */
package com.garlafen.dtdc.riderapp.interfaces

interface RetryListener {
    fun onRetry(refNo: String)
}
