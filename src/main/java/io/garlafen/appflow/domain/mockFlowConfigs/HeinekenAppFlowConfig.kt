package io.garlafen.appflow.domain.mockFlowConfigs

import com.garlafen.ondemand.core.domain.OutputUseCase
import io.garlafen.appflow.interactor.data.AppFlowData

/**
 * The "heineken" organisation's embedded flows. None ship with the app: like the generic set,
 * the organisation gets its flows from the server config (StoreAppFlowUseCase).
 */
class HeinekenAppFlowConfig : OutputUseCase<List<AppFlowData>> {
    override fun invoke(): List<AppFlowData> = listOf()
}
