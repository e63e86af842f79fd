/*
 * Wires the piece-data writer to the database resolved from the Koin scope.
 */
package io.garlafen.appflow.framework.di

import io.garlafen.appflow.db.Database
import io.garlafen.appflow.domain.preprocessor.SetPieceDataUseCaseImpl
import io.garlafen.appflow.interactor.preprocessor.SetPieceDataUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object SetPieceDataUseCaseDefinition : (Scope, ParametersHolder) -> SetPieceDataUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SetPieceDataUseCase {
        // Only Database is resolved, the same type the piece-data reader uses. The parameters
        // holder is ignored.
        return SetPieceDataUseCaseImpl(scope.get<Database>())
    }
}
