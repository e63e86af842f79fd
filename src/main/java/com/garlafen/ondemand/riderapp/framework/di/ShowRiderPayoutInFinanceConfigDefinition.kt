/*
 * Supplies the rider payout visibility configuration use case from the finance packages, built on
 * a local store resolved from the Koin scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.finance.domain.usecase.appsettings.ShowRiderPayoutInFinanceConfigUseCaseImpl
import com.garlafen.finance.interactors.usecase.appsettings.ShowRiderPayoutInFinanceConfigUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Written as an object implementing a function type, so it can be handed to Koin where a
 * definition lambda is expected.
 */
object ShowRiderPayoutInFinanceConfigDefinition :
    (Scope, ParametersHolder) -> ShowRiderPayoutInFinanceConfigUseCase {
    override fun invoke(scope: Scope, it: ParametersHolder): ShowRiderPayoutInFinanceConfigUseCase {
        return ShowRiderPayoutInFinanceConfigUseCaseImpl(
            localStore = scope.get()
        )
    }
}
