/*
 * Callback that reports the list position of a selected reason to its listener.
 */
package com.garlafen.dtdc.riderapp.interfaces

interface ReasonSelectedListener {
    fun onReasonSelected(position: Int)
}
