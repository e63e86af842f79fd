/*
 * Supplies the shared app flow configs, of which there are none: invoke always returns an empty
 * list.
 */
package io.garlafen.appflow.domain.mockFlowConfigs

import com.garlafen.ondemand.core.domain.OutputUseCase

import io.garlafen.appflow.interactor.data.AppFlowData

class GenericAppFlowConfig : OutputUseCase<List<AppFlowData>> {
    override fun invoke(): List<AppFlowData> = listOf()
}
