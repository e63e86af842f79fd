package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.checkIn.CheckInUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.location.FetchSavedLocation
import io.garlafen.mobileapp.interactor.usecase.task.checkIn.CheckInUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin single definition for CheckInUseCase.
internal val checkInUseCaseDefinition: Function2<Scope, ParametersHolder, CheckInUseCase> =
    { scope: Scope, _: ParametersHolder ->
        CheckInUseCaseImpl(scope.get<FetchSavedLocation>(), scope.get<TaskRepository>())
    }
