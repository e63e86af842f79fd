package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.checkIn.IsCheckInCompletedImpl
import io.garlafen.mobileapp.interactor.usecase.task.checkIn.IsCheckInCompleted
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin factory definition for IsCheckInCompleted.
internal val isCheckInCompletedDefinition: Function2<Scope, ParametersHolder, IsCheckInCompleted> =
    { _: Scope, _: ParametersHolder ->
        IsCheckInCompletedImpl()
    }
