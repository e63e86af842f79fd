/*
 * Builds a PiecesUseCase for Koin by combining a CreatePiecesTransactionUseCase with a
 * ChildFlowExecutor, both resolved from the requesting scope, into a PiecesUseCaseImpl.
 */
package io.garlafen.appflow.framework.di

import io.garlafen.appflow.domain.steps.pieces.PiecesUseCaseImpl
import io.garlafen.appflow.interactor.flow.ChildFlowExecutor
import io.garlafen.appflow.interactor.steps.CreatePiecesTransactionUseCase
import io.garlafen.appflow.interactor.steps.pieces.PiecesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PiecesUseCaseProvider : Function2<Scope, ParametersHolder, PiecesUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): PiecesUseCase {
        // The ChildFlowExecutor comes from the same scope as the caller, so it is whatever
        // instance that scope's definition supplies.
        return PiecesUseCaseImpl(
            scope.get<CreatePiecesTransactionUseCase>(),
            scope.get<ChildFlowExecutor>()
        )
    }
}
