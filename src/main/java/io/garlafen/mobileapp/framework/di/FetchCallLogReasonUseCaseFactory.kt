/*
 * A Koin definition that creates a FetchCallLogReasonUseCaseImpl backed by a localStore taken from
 * the scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.appSetting.FetchCallLogReasonUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.appSetting.FetchCallLogReasonUseCase


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchCallLogReasonUseCaseFactory : Function2<Scope, ParametersHolder, FetchCallLogReasonUseCase> {
    
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FetchCallLogReasonUseCase {
        // scope.get() infers the requested type from the localStore parameter, so Koin throws here
        // if the scope has no matching definition.
        return FetchCallLogReasonUseCaseImpl(localStore = scope.get())
    }
}
