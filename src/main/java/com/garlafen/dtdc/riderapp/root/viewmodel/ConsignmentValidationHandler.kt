/*
 * Turns a successful consignment validation response into a one-shot delivery flag on the order
 * detail view model.
 */
package com.garlafen.dtdc.riderapp.root.viewmodel

import com.garlafen.dtdc.riderapp.models.BaseResponse
import com.garlafen.dtdc.riderapp.models.somd.ValidateConsignmentResponse
import com.garlafen.dtdc.riderapp.network.NetworkResponse

class ConsignmentValidationHandler(
    private val viewModel: OrderDetailViewModel
) {

    suspend fun handle(response: NetworkResponse.SUCCESS) {
        val success  = response.result as BaseResponse<ValidateConsignmentResponse>
        // If the data payload or its canBeDelivered flag is null, false is posted.
        viewModel.canBeDeliveredLiveData.postSingleValue((success.data?.canBeDelivered ?: false))
    }
}
