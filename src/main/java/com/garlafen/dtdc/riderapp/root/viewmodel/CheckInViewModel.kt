/*
 * Drives rider check-in: sends the request through CheckInRepository and turns the response stream
 * into one-shot events for the duty-status result and for a returnable-assets popup. A failure
 * first goes through the base class's error routing and then the popup check, so one failure can
 * post both an error message and the popup. A check-in transaction ID is kept in shared
 * preferences across calls. It is cleared only when a rider-state response lists it as successful.
 */
package com.garlafen.dtdc.riderapp.root.viewmodel

import androidx.lifecycle.viewModelScope
import com.garlafen.dtdc.riderapp.functional.RiderStateHandler
import com.garlafen.dtdc.riderapp.localstorage.UserSharedPref
import com.garlafen.dtdc.riderapp.models.DutyStatus
import com.garlafen.dtdc.riderapp.models.ErrorResponse
import com.garlafen.dtdc.riderapp.models.RiderStateResponse
import com.garlafen.dtdc.riderapp.network.NetworkResponse
import com.garlafen.dtdc.riderapp.root.repo.CheckInRepository
import com.garlafen.dtdc.riderapp.root.repo.RiderStateRepository
import com.garlafen.dtdc.riderapp.utils.ErrorUtil
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import com.garlafen.dtdc.riderapp.utils.SingleEventMutableLiveData
import kotlinx.coroutines.launch

class CheckInViewModel(
    private val localStore: UserSharedPref,
    riderStateRepository: RiderStateRepository,
    riderStateHandler: RiderStateHandler,
    private val checkInRepository: CheckInRepository,
) : DeliveryViewModel(localStore, riderStateRepository, riderStateHandler) {

    /**
     * Carries the rider state returned by a successful check-in.
     */
    val dutyStatusListener = SingleEventMutableLiveData<RiderStateResponse>()
    /**
     * Holds the popup title and message taken from the error response; either may be null.
     */
    val showReturnableAssetErrorToast = SingleEventMutableLiveData<Pair<String?, String?>?>()

    fun checkInRider(workerId: String, dutyStatus: DutyStatus) {
        viewModelScope.launch {
            // Collected inline rather than through handleNetworkResponse, because failures need
            // the popup check after the base handling.
            checkInRepository.checkInRider(workerId, dutyStatus)
                .collect {
                    when (it) {
                        is NetworkResponse.FAILURE -> {
                            handleNetworkError(it.error)
                            val error = it.error.error
                            handleErrorPopup(error)

                        }
                        is NetworkResponse.LOADING -> {
                            _isLoading.postValue(it.isLoading)
                        }
                        is NetworkResponse.SUCCESS -> {
                            // The success result is expected to be a RiderStateResponse; any other
                            // type makes the cast throw inside the coroutine.
                            dutyStatusListener.postSingleValue(it.result as RiderStateResponse)
                        }
                    }
                }
        }
    }

    // Shows the returnable-assets popup for 4xx errors with the matching code
    internal fun handleErrorPopup(error: ErrorResponse?) {
        // Example: statusCode 409 with code "RETURNABLE_ASSETS_BREACH" posts the popup, while the
        // same code with 500 posts nothing. The code match is case-sensitive.
        if (error != null && error.statusCode in 400..499 && error.code == "RETURNABLE_ASSETS_BREACH") {
            showReturnableAssetErrorToast.postSingleValue(Pair(error.popup_title, error.message))
        }
    }

    fun deletePartialOrders() {
        viewModelScope.launch {
            checkInRepository.deleteAllPartialOrderEntryFromDB()
        }
    }

    // Returns the saved check-in transaction ID, generating and saving a new one if none exists
    @Synchronized
    fun getTransactionId(): String {
        // An empty string means no ID has been saved yet.
        var transactionId = localStore.getValue("SHARED_PREF_CHECK_IN_TRANSACTION_ID", "")
        if (transactionId.isEmpty())
            try {
                transactionId = RiderUtils.generateTransactionId()
                if (transactionId.isEmpty())
                    // Sends an empty generated ID to the report below. Nothing is saved, and the
                    // empty string is returned.
                    throw Exception("Some issue occurred while generating transaction ID for Check In Swipe")
                localStore.putValue("SHARED_PREF_CHECK_IN_TRANSACTION_ID", transactionId)
            } catch (t: Exception) {
                ErrorUtil.reportException(t)
            }
        return transactionId
    }

    fun handleTransactionIdOnResponse(riderStateResponse: RiderStateResponse?) {
        try {
            // If no ID was stored, this generates and saves a new one before the check below.
            val transactionId = getTransactionId()
            // Cleared only when the response lists this exact ID. With a null response or an empty
            // list the ID is kept, and later calls return the same ID.
            if (!riderStateResponse?.successTransactionIds.isNullOrEmpty() &&
                riderStateResponse?.successTransactionIds?.contains(transactionId) == true
            )
                removeSavedTransactionId()
        } catch (t: Exception) {
            ErrorUtil.reportException(t)
        }
    }

    private fun removeSavedTransactionId() {
        localStore.remove("SHARED_PREF_CHECK_IN_TRANSACTION_ID")
    }

}
