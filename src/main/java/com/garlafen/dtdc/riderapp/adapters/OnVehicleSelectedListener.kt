package com.garlafen.dtdc.riderapp.adapters

import com.garlafen.dtdc.riderapp.models.VehicleScanReason

/**
 * Callback that receives a chosen VehicleScanReason for the implementer to handle.
 */
interface OnVehicleSelectedListener {
    fun onVehicleSelected(vehicleScanReason: VehicleScanReason)
}
