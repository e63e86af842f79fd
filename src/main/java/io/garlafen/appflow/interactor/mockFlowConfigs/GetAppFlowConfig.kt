/*
 * Declares a use case typed by a list of AppFlowData, adding no members.
 */
package io.garlafen.appflow.interactor.mockFlowConfigs

import com.garlafen.ondemand.core.domain.OutputUseCase

import io.garlafen.appflow.interactor.data.AppFlowData

interface GetAppFlowConfig:OutputUseCase<List<AppFlowData>>
