/*
 * Shows one order's details by storing them in the view model's currentDetailsToShow when invoked;
 * ClearDetailsAction undoes this by setting it to null.
 */
package io.garlafen.appflow_android.steps.completepickupv2

import io.garlafen.appflow.interactor.steps.completepickupv2.FetchCurrentOrdersUseCase

class ShowDetailsAction(
    private val viewModel: CompletePickupV2ViewModel,
    private val details: FetchCurrentOrdersUseCase.OrderData
) : () -> Unit {
    override fun invoke() {
        viewModel.currentDetailsToShow.value = details
    }

}
