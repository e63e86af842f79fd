/*
 * Builds a ShowRoadRoutesUseCase for Koin by resolving the LocalStore from the scope and passing
 * it to ShowRoadRoutesUseCaseImpl.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.appSetting.ShowRoadRoutesUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.appSetting.ShowRoadRoutesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShowRoadRoutesUseCaseFactory : Function2<Scope, ParametersHolder, ShowRoadRoutesUseCase> {
    /**
     * A new implementation is returned on each call, backed by the scope's LocalStore.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ShowRoadRoutesUseCase =
        ShowRoadRoutesUseCaseImpl(scope.get<LocalStore>())
}
