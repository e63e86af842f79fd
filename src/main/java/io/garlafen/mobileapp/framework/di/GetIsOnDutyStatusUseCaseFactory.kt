/*
 * Provides a GetIsOnDutyStatusUseCase for Koin, backed by the LocalStore resolved from the
 * requesting scope.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.shift.GetIsOnDutyStatusUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.shift.GetIsOnDutyStatusUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The only input is LocalStore, and the ParametersHolder is ignored, so callers cannot pass
 * arguments.
 */
internal val GetIsOnDutyStatusUseCaseFactory: Function2<Scope, ParametersHolder, GetIsOnDutyStatusUseCase> =
    { scope, _ ->
        GetIsOnDutyStatusUseCaseImpl(scope.get<LocalStore>())
    }
