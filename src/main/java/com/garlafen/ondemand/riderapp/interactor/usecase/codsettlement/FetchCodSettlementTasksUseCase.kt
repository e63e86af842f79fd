/*
 * Declares a suspending use case that loads settlement data for a date range and a set of hubs,
 * returning a result whose data may be null.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.codsettlement

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.framework.data.codsettlement.SettlementData
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult

interface FetchCodSettlementTasksUseCase : SuspendingUseCase<FetchCodSettlementTasksUseCase.Input, UseCaseResult<SettlementData?>> {
    /**
     * Both dates default to empty strings, so only the hub list is required.
     */
    data class Input(
        val fromDate: String = "",
        val toDate: String = "",
        val selectedHubList: List<String>
    )
}
