/*
 * Callback that reports the list position of a chosen item to its listener.
 */
package com.garlafen.dtdc.riderapp.interfaces

interface CodCnSelectedListener {
    fun onCnSelected(position: Int)
}
