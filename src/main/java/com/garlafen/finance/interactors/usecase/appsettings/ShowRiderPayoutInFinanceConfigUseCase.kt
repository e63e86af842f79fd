/*
 * Declares a use case yielding a Boolean flag for showing rider payout in finance.
 */
package com.garlafen.finance.interactors.usecase.appsettings

import com.garlafen.ondemand.core.domain.OutputUseCase

interface ShowRiderPayoutInFinanceConfigUseCase : OutputUseCase<Boolean>
