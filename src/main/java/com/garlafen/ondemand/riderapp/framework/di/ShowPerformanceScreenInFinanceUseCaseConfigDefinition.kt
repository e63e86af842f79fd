/*
 * Provides the finance module's performance-screen configuration use case, constructing its
 * implementation with a local store taken from the Koin scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.finance.domain.usecase.appsettings.ShowPerformanceScreenInFinanceConfigUseCaseImpl
import com.garlafen.finance.interactors.usecase.appsettings.ShowPerformanceScreenInFinanceUseCaseConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides the `showPerformanceScreenInFinance` configuration use case implementation
 *
 */
object ShowPerformanceScreenInFinanceUseCaseConfigDefinition :
    (Scope, ParametersHolder) -> ShowPerformanceScreenInFinanceUseCaseConfig {
    /**
     * The declared return type is the interface, so callers depend only on that, and the
     * ParametersHolder argument goes unused.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): ShowPerformanceScreenInFinanceUseCaseConfig {
        return ShowPerformanceScreenInFinanceConfigUseCaseImpl(
            localStore = scope.get()
        )
    }
}
