/*
 * Builds the app flow PreprocessorUseCase from the AppDatabase and two preprocessor use cases, one
 * that sets current order data and one that sets piece data, all resolved from the Koin scope.
 */
package com.garlafen.dtdc.riderapp.di

import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.usecase.appflow.PreprocessorUseCaseImpl
import io.garlafen.appflow.interactor.flow.PreprocessorUseCase
import io.garlafen.appflow.interactor.preprocessor.SetCurrentOrderDataUseCase
import io.garlafen.appflow.interactor.preprocessor.SetPieceDataUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PreprocessorFactory : Function2<Scope, ParametersHolder, PreprocessorUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PreprocessorUseCase {
        // Arguments are resolved left to right, so a missing AppDatabase definition fails before
        // either use case is looked up.
        return PreprocessorUseCaseImpl(scope.get<AppDatabase>(), scope.get<SetCurrentOrderDataUseCase>(), scope.get<SetPieceDataUseCase>())
    }
}
