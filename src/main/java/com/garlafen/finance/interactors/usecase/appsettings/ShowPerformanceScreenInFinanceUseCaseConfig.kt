/*
 * Declares a use case yielding a Boolean flag for showing performance in finance.
 */
package com.garlafen.finance.interactors.usecase.appsettings

import com.garlafen.ondemand.core.domain.OutputUseCase

interface ShowPerformanceScreenInFinanceUseCaseConfig : OutputUseCase<Boolean>
