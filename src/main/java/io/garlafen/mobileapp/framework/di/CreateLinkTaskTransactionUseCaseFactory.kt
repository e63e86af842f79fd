/*
 * Wires a CreateLinkTaskTransactionUseCase for Koin. It combines the lookup of task models by
 * identifier with the delivery-transaction creation use case, both resolved from the scope the
 * request arrives on.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.linkTask.CreateLinkTaskTransactionUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.FetchTaskModelByTaskIdentifier
import io.garlafen.mobileapp.interactor.usecase.task.linkTask.CreateLinkTaskTransactionUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.delivery.CreateDeliveryTaskTransactionUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * As a stateless function object, it can be registered directly as the definition lambda, and one
 * instance serves every resolution.
 */
internal object CreateLinkTaskTransactionUseCaseFactory :
    (Scope, ParametersHolder) -> CreateLinkTaskTransactionUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CreateLinkTaskTransactionUseCase {
        // A missing definition for either dependency makes scope.get throw, so the failure shows
        // up at injection time rather than at first use.
        return CreateLinkTaskTransactionUseCaseImpl(
            scope.get<FetchTaskModelByTaskIdentifier>(),
            scope.get<CreateDeliveryTaskTransactionUseCase>()
        )
    }
}
