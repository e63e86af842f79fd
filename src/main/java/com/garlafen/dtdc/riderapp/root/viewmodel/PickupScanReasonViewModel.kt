/*
 * Shares pickup scan reason state: writers post to the mutable LiveData, while observers watch the
 * read-only alias, which refers to the same object.
 */
package com.garlafen.dtdc.riderapp.root.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garlafen.dtdc.riderapp.models.PickUpScanReasonState

class PickupScanReasonViewModel : ViewModel() {

    var pickupScanResponse: MutableLiveData<PickUpScanReasonState> =
        MutableLiveData()
    var pickupScanResponseListener: LiveData<PickUpScanReasonState> = pickupScanResponse
}
