/*
 * Wires the piece-data reader to the database resolved from the Koin scope.
 */
package io.garlafen.appflow.framework.di

import io.garlafen.appflow.db.Database
import io.garlafen.appflow.domain.preprocessor.GetPieceDataUseCaseImpl
import io.garlafen.appflow.interactor.preprocessor.GetPieceDataUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object GetPieceDataUseCaseDefinition : (Scope, ParametersHolder) -> GetPieceDataUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetPieceDataUseCase {
        // Only Database is resolved; resolution throws if no Database definition is reachable, and
        // the passed parameters are ignored.
        return GetPieceDataUseCaseImpl(scope.get<Database>())
    }
}
