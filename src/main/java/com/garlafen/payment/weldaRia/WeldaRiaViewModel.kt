/*
 * Requests a transaction ID for a reference number and posts the outcome as a
 * WeldaRiaPaymentStates event. fetchTransactionId builds a request with a fixed provider and calls
 * the repository inside viewModelScope. It hands the result to resolve with success and failure
 * handlers. The generateNew flag picks which success event is posted, so observers can tell a new
 * ID from a previous one.
 */
package com.garlafen.payment.weldaRia

import androidx.lifecycle.viewModelScope
import com.garlafen.payment.weldaRia.model.TransactionIdRequest
import com.garlafen.payment.weldaRia.model.TransactionIdResponse
import com.garlafen.payment.weldaRia.repository.WeldaRiaRepository
import io.garlafen.mobile_library_baseutils.common.base.BaseViewModel
import kotlinx.coroutines.launch

class WeldaRiaViewModel(
    private val weldaRiaRepository: WeldaRiaRepository
) : BaseViewModel() {

    fun fetchTransactionId(
        generateNew: Boolean,
        referenceNumber: String
    ) {
        val transactionIdRequest = TransactionIdRequest(
            generateNew = generateNew,
            provider = "WELDARIA",
            referenceNumber = referenceNumber
        )
        // viewModelScope cancels this work when the ViewModel is cleared.
        viewModelScope.launch {
            // The repository call is an argument, so it completes before resolve receives its
            // result.
            resolve<TransactionIdResponse>(
                data = weldaRiaRepository.getTransactionId(transactionIdRequest),
                success = {
                    it?.let { response ->
                        if (!response.transactionId.isNullOrEmpty()) {
                            // The same ID field is wrapped as NewTransactionID or
                            // PreviousTransactionID depending only on the flag passed by the
                            // caller.
                            if (generateNew) {
                                postEvent(WeldaRiaPaymentStates.NewTransactionID(response.transactionId))
                            } else {
                                postEvent(WeldaRiaPaymentStates.PreviousTransactionID(response.transactionId))
                            }
                        } else {
                            postEvent(WeldaRiaPaymentStates.OnError("Transaction ID is null or empty"))
                        }

                    }

                },
                failure = {
                    postEvent(WeldaRiaPaymentStates.OnError("Error while Fetching Transaction ID"))
                }
            )
        }
    }
}
