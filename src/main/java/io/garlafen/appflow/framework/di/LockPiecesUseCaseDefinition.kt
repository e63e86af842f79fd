/*
 * Wires the piece-locking use case to the database resolved from the Koin scope.
 */
package io.garlafen.appflow.framework.di

import io.garlafen.appflow.db.Database
import io.garlafen.appflow.domain.preprocessor.piecereview.LockPiecesUseCaseImpl
import io.garlafen.appflow.interactor.preprocessor.piecereview.LockPiecesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object LockPiecesUseCaseDefinition : (Scope, ParametersHolder) -> LockPiecesUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LockPiecesUseCase {
        // Only Database is needed; the parameters holder is ignored, and resolution throws if
        // Database is not reachable from this scope.
        return LockPiecesUseCaseImpl(scope.get<Database>())
    }
}
