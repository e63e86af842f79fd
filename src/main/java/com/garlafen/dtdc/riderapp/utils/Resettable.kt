/*
 * Contract for objects that ResettableLazyManager can return to an unset state.
 */
package com.garlafen.dtdc.riderapp.utils

interface Resettable {
    fun reset()
}
