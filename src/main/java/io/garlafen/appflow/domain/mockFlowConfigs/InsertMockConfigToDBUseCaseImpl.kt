/*
 * Loads the app flow configs chosen for the current org, logs how many there are and hands the
 * whole list to StoreAppFlowUseCase in a single call.
 */
package io.garlafen.appflow.domain.mockFlowConfigs

import io.garlafen.appflow.interactor.flow.StoreAppFlowUseCase
import io.garlafen.appflow.interactor.mockFlowConfigs.GetAppFlowConfig
import io.garlafen.appflow.interactor.mockFlowConfigs.InsertMockConfigToDBUseCase

class InsertMockConfigToDBUseCaseImpl(
    private val appFlowConfig: GetAppFlowConfig,
    private val storeAppFlowUseCase: StoreAppFlowUseCase
) : InsertMockConfigToDBUseCase {

    override suspend operator fun invoke() {
        val mockAppConfigs = appFlowConfig()
        println("InsertMockConfigToDBUseCaseImpl > mockAppConfigs size is ${mockAppConfigs.size}")
        // An empty list is still passed on, because let adds no emptiness or null check here.
        mockAppConfigs.let { storeAppFlowUseCase(it) }
    }

}
