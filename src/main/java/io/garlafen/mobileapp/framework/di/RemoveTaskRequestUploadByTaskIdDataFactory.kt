/*
 * Supplies a Koin definition for RemoveTaskRequestUploadByTaskIdDataUseCaseImpl, backed by the
 * scope's TaskUploadDataRepository.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.upload.RemoveTaskRequestUploadByTaskIdDataUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.upload.TaskUploadDataRepository
import io.garlafen.mobileapp.interactor.usecase.task.upload.RemoveTaskRequestUploadByTaskIdDataUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The repository is resolved each time the lambda runs. A missing binding therefore shows up as a
 * Koin exception when the use case is requested, not when the module is declared.
 */
internal val RemoveTaskRequestUploadByTaskIdDataFactory: Function2<Scope, ParametersHolder, RemoveTaskRequestUploadByTaskIdDataUseCase> =
  { scope, _ ->
    RemoveTaskRequestUploadByTaskIdDataUseCaseImpl(scope.get<TaskUploadDataRepository>())
  }
