/*
 * Builds the use case that emits rider state events. It resolves eight collaborators from the Koin
 * scope, among them the rider state repository, Android Context, AppDatabase and three other use
 * cases, and passes them to EmitRiderStateEventUseCaseImpl.
 */
package com.garlafen.dtdc.riderapp.di

import android.content.Context
import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.functional.RiderStateHandler
import com.garlafen.dtdc.riderapp.root.repo.RiderStateRepository
import com.garlafen.dtdc.riderapp.usecase.appflow.EmitRiderStateEventUseCaseImpl
import com.garlafen.dtdc.riderapp.usecase.interactor.ConsignmentStatusTypeUseCase
import com.garlafen.dtdc.riderapp.usecase.interactor.GetRiderWorkerStatusUseCase
import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.GetGeoConfigUseCase
import io.garlafen.appflow.interactor.steps.ondemand.EmitRiderStateEventUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EmitRiderStateEventFactory : Function2<Scope, ParametersHolder, EmitRiderStateEventUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EmitRiderStateEventUseCase {
        // Arguments are matched by position, so their order must follow the constructor. Each
        // scope.get throws if its type has no definition, so the ConsignmentStatusTypeUseCase and
        // GetRiderWorkerStatusUseCase definitions must also be loaded.
        return EmitRiderStateEventUseCaseImpl(
            scope.get<RiderStateRepository>(), scope.get<Context>(), scope.get<AppDatabase>(),
            scope.get<RiderStateHandler>(), scope.get<LocalStore>(), scope.get<GetRiderWorkerStatusUseCase>(), scope.get<ConsignmentStatusTypeUseCase>(), scope.get<GetGeoConfigUseCase>()
        )
    }
}
