/*
 * Supplies a Koin definition that wires FetchTaskRequestUploadByTaskIdDataUseCaseImpl to the
 * TaskUploadDataRepository resolved from the scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.upload.FetchTaskRequestUploadByTaskIdDataUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.upload.TaskUploadDataRepository
import io.garlafen.mobileapp.interactor.usecase.task.upload.FetchTaskRequestUploadByTaskIdDataUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The insert/update and remove upload-data factories in this package request the same
 * TaskUploadDataRepository type. Injection parameters are ignored.
 */
internal val FetchTaskRequestUploadByTaskIdDataFactory: Function2<Scope, ParametersHolder, FetchTaskRequestUploadByTaskIdDataUseCase> =
  { scope, _ ->
    FetchTaskRequestUploadByTaskIdDataUseCaseImpl(scope.get<TaskUploadDataRepository>())
  }
