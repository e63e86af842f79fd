/*
 * Supplies Koin with a builder for CreateAttemptProofMappingUseCaseImpl, wiring in the
 * FetchTaskModelByTaskIdentifier use case resolved from the requesting scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.pod.CreateAttemptProofMappingUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.FetchTaskModelByTaskIdentifier
import io.garlafen.mobileapp.interactor.usecase.pod.CreateAttemptProofMappingUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Typed as Function2<Scope, ParametersHolder, T>, which is the shape of Koin's definition lambda,
 * so the object itself can be passed wherever a definition is expected.
 */
internal object CreateAttemptProofMappingUseCaseFactory :
    Function2<Scope, ParametersHolder, CreateAttemptProofMappingUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): CreateAttemptProofMappingUseCase =
        CreateAttemptProofMappingUseCaseImpl(scope.get<FetchTaskModelByTaskIdentifier>())
}
