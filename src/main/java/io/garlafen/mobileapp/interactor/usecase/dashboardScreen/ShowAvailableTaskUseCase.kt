/*
 * Use case contract producing just a Boolean value as its output.
 */
package io.garlafen.mobileapp.interactor.usecase.dashboardScreen

import com.garlafen.ondemand.core.domain.OutputUseCase

interface ShowAvailableTaskUseCase : OutputUseCase<Boolean>
