/*
 * Builds GetPostProcessorOutputUseCaseImpl for Koin, handing it the
 * FetchDeliveryTaskTransactionUseCase that the requesting scope resolves.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.postProccessor.GetPostProcessorOutputUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.postProcessor.GetPostProcessorOutputUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.delivery.FetchDeliveryTaskTransactionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetPostProcessorOutputUseCaseFactory :
    Function2<Scope, ParametersHolder, GetPostProcessorOutputUseCase> {
    /**
     * Creates a new Impl per invocation. Whether the injected use case is shared between those
     * instances depends on how that use case is registered, not on this factory.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetPostProcessorOutputUseCase =
        GetPostProcessorOutputUseCaseImpl(scope.get<FetchDeliveryTaskTransactionUseCase>())
}
