/*
 * Declares a use case whose output is an Output holding the list of dashboard items.
 */
package io.garlafen.mobileapp.interactor.usecase.dashboard

import com.garlafen.ondemand.core.domain.OutputUseCase
import io.garlafen.mobileapp.interactor.model.dashboard.DashboardItem

interface FetchDashboardOptionsUseCase : OutputUseCase<FetchDashboardOptionsUseCase.Output> {

    /**
     * Wraps the item list so that fields can be added later.
     */
    data class Output(
        val items: List<DashboardItem>
    )
}
