/*
 * Provides the app flow use case for updating a piece's quality-check status, combining the
 * AppDatabase, ObdOtpUtil and EditOrderRepository resolved from the Koin scope.
 */
package com.garlafen.dtdc.riderapp.di

import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.root.repo.EditOrderRepository
import com.garlafen.dtdc.riderapp.usecase.domain.UpdatePieceQCStatusUseCaseImpl
import com.garlafen.dtdc.riderapp.utils.ObdOtpUtil
import io.garlafen.appflow.interactor.steps.qualitycheck.UpdatePieceQCStatusUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdatePieceQcStatusFactory : Function2<Scope, ParametersHolder, UpdatePieceQCStatusUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): UpdatePieceQCStatusUseCase {
        // The order is database, then ObdOtpUtil, then EditOrderRepository, as in the constructor.
        // Each type needs a Koin definition or resolution throws here.
        return UpdatePieceQCStatusUseCaseImpl(
            scope.get<AppDatabase>(), scope.get<ObdOtpUtil>(), scope.get<EditOrderRepository>()
        )
    }
}
