/*
 * Declares a suspending use case that takes a customer id and a flow type and returns a
 * UseCaseResult wrapping a nullable list of AddressData.
 */
package io.garlafen.appflow.interactor.steps.fetchAddress

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.appflow.domain.model.fetchAddress.AddressData

interface FetchAddressByCustomerSelectionUseCase :
    SuspendingUseCase<FetchAddressByCustomerSelectionUseCase.Input, UseCaseResult<List<AddressData>?>> {

    /**
     * Callers that omit flowType get "pickup".
     */
    data class Input(
        val customerId: String,
        val flowType: String = "pickup",
    )


}
