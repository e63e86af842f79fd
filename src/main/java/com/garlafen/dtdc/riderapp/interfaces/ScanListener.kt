/*
 * Callback contract with two handlers, each receiving the HUDetail the user acted on.
 */
package com.garlafen.dtdc.riderapp.interfaces

import com.garlafen.dtdc.riderapp.models.HUDetail

interface ScanListener {
    fun scanClicked(bag : HUDetail)
    fun manualClicked(bag : HUDetail)
}
