/*
 * Supplies Koin with SaveBatteryBasedIntervalsUseCaseImpl backed by the local store from the
 * calling scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.appsettings.SaveBatteryBasedIntervalsUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.SaveBatteryBasedIntervalsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definitions have type Scope.(ParametersHolder) -> T, which Kotlin treats as the same type
 * as this Function2, so the object can stand in for a definition lambda.
 */
internal object SaveBatteryBasedIntervalsUseCaseFactory : Function2<Scope, ParametersHolder, SaveBatteryBasedIntervalsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveBatteryBasedIntervalsUseCase {
        return SaveBatteryBasedIntervalsUseCaseImpl(
            localStore = scope.get()
        )
    }
}
