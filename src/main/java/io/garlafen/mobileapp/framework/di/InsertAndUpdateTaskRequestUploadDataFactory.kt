/*
 * Supplies a Koin definition for InsertAndUpdateTaskRequestUploadDataUseCaseImpl, built over the
 * scope's TaskUploadDataRepository.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.upload.InsertAndUpdateTaskRequestUploadDataUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.upload.TaskUploadDataRepository
import io.garlafen.mobileapp.interactor.usecase.task.upload.InsertAndUpdateTaskRequestUploadDataUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * CreatePickupTaskTransactionFactory resolves this use case, so its binding must be registered
 * wherever that factory runs. Injection parameters are ignored.
 */
internal val InsertAndUpdateTaskRequestUploadDataFactory: Function2<Scope, ParametersHolder, InsertAndUpdateTaskRequestUploadDataUseCase> =
  { scope, _ -> InsertAndUpdateTaskRequestUploadDataUseCaseImpl(scope.get<TaskUploadDataRepository>()) }
