/*
 * Declares a use case that takes no input and yields the currency symbol, default hub and the list
 * of child hubs.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.codsettlement

import com.garlafen.ondemand.core.domain.OutputUseCase
import com.garlafen.ondemand.riderapp.framework.network.model.login.ChildHubModel

interface FetchHubsUseCase : OutputUseCase<FetchHubsUseCase.Output> {
    data class Output(val currencySymbol: String,val defaultHub: String, val hubList: List<ChildHubModel>)
}
