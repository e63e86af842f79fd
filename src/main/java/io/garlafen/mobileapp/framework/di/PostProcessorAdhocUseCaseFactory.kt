/*
 * Builds PostProcessorAdhocUseCaseImpl for Koin from three dependencies resolved from the
 * requesting scope: a Uuid, the FetchTaskModelByTaskIdentifier use case and the
 * FetchAddressByCustomerSelectionUseCase from the appflow steps package.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.appflow.interactor.steps.fetchAddress.FetchAddressByCustomerSelectionUseCase
import io.garlafen.mobileapp.domain.usecase.postProccessor.PostProcessorAdhocUseCaseImpl
import io.garlafen.mobileapp.framework.uuid.Uuid
import io.garlafen.mobileapp.interactor.usecase.FetchTaskModelByTaskIdentifier
import io.garlafen.mobileapp.interactor.usecase.postProcessor.PostProcessorAdhocUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PostProcessorAdhocUseCaseFactory :
    Function2<Scope, ParametersHolder, PostProcessorAdhocUseCase> {
    /**
     * The Uuid is injected rather than created here, so its Koin definition decides what the Impl
     * receives. The params argument is ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): PostProcessorAdhocUseCase =
        PostProcessorAdhocUseCaseImpl(
            scope.get<Uuid>(),
            scope.get<FetchTaskModelByTaskIdentifier>(),
            scope.get<FetchAddressByCustomerSelectionUseCase>()
        )
}
