/*
 * Collects network responses for a QR code request and routes each one into the order detail view
 * model. Failures go to its network error handler, loading changes go to the loading flag, and a
 * success posts the QR code payload as a single value.
 */
package com.garlafen.dtdc.riderapp.root.viewmodel

import com.garlafen.dtdc.riderapp.models.BaseResponse
import com.garlafen.dtdc.riderapp.models.QRCodeData
import com.garlafen.dtdc.riderapp.network.NetworkResponse
import kotlinx.coroutines.flow.FlowCollector

class QrCodeResponseCollector<T>(
    private val viewModel: OrderDetailViewModel
) : FlowCollector<NetworkResponse> {

    override suspend fun emit(response: NetworkResponse) {
        when (response) {
            is NetworkResponse.FAILURE -> viewModel.handleNetworkError(response.error)

            is NetworkResponse.LOADING -> viewModel._isLoading.postValue(response.isLoading)

            is NetworkResponse.SUCCESS -> {
                // Only BaseResponse is checked at runtime here, because the QRCodeData type
                // argument is erased.
                viewModel.paytmQrResponseListener.postSingleValue(response.result as BaseResponse<QRCodeData>)
            }
        }
    }
}
