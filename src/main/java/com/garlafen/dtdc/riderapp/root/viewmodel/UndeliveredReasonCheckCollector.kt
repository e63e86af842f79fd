/*
 * Collects responses for an undelivered reason check and passes the matching server result back to
 * the order detail view model. Failures and loading changes are forwarded the same way as in the
 * QR code collector. On success, it picks the entry for the given reason's reference number and
 * posts it with the reason's id and text filled in.
 */
package com.garlafen.dtdc.riderapp.root.viewmodel

import com.garlafen.dtdc.riderapp.models.BaseResponse
import com.garlafen.dtdc.riderapp.models.OrderUndeliveredReason
import com.garlafen.dtdc.riderapp.models.UndeliveredReasonCheckResult
import com.garlafen.dtdc.riderapp.network.NetworkResponse
import kotlinx.coroutines.flow.FlowCollector

class UndeliveredReasonCheckCollector<T>(
    private val viewModel: OrderDetailViewModel,
    private val reason: OrderUndeliveredReason
) : FlowCollector<NetworkResponse> {

    override suspend fun emit(response: NetworkResponse) {
        when (response) {
            is NetworkResponse.FAILURE -> viewModel.handleNetworkError(response.error)

            is NetworkResponse.LOADING -> viewModel._isLoading.postValue(response.isLoading)

            is NetworkResponse.SUCCESS -> {
                val baseResponse = response.result as BaseResponse<*>
                // Only the first entry with a matching reference number is used, and an empty list
                // or no match posts nothing.
                val result =
                    (baseResponse.data as List<UndeliveredReasonCheckResult>)
                        .firstOrNull { it.referenceNumber == reason.referenceNumber }
                if (result != null) {
                    // copy passes reasonId and reason by position, so they fill the first two
                    // constructor parameters of UndeliveredReasonCheckResult.
                    viewModel._undeliveredReasonCheckResult.postValue(
                        result.copy(
                            reason.reasonId,
                            reason.reason
                        )
                    )
                }
            }
        }
    }
}
