/*
 * Provides Koin's implementation of the battery-based config use case, whose only dependency is
 * the LocalStore taken from the resolving scope.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.locationmodule.interactor.usecase.FetchBatteryBasedConfigUseCase
import io.garlafen.mobileapp.domain.usecase.appSetting.FetchBatteryBasedConfigUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchBatteryBasedConfigUseCaseDefinition : Function2<Scope, ParametersHolder, FetchBatteryBasedConfigUseCase> {
    /**
     * The return type is inferred as the Impl class, which is a subtype of the declared Function2
     * result.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = FetchBatteryBasedConfigUseCaseImpl(scope.get<LocalStore>())
}
