/*
 * Callback that reports the list position of the order chosen for retry.
 */
package com.garlafen.dtdc.riderapp.interfaces

interface RetryOrderSelectedListener {
    fun onOrderSelectedForRetry(position: Int)
}
