/*
 * Declares a use case yielding a Boolean flag for showing worker credits in finance.
 */
package com.garlafen.finance.interactors.usecase.appsettings

import com.garlafen.ondemand.core.domain.OutputUseCase

interface ShowWorkerCreditsInFinanceConfigUseCase : OutputUseCase<Boolean>
