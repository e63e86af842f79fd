/*
 * Supplies a Koin definition that builds RemoveKilometerTransactionUseCaseImpl directly on the
 * Database taken from the scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.db.Database
import io.garlafen.mobileapp.domain.repository.kilometer.RemoveKilometerTransactionUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.kilometer.RemoveKilometerTransactionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Unlike the other factories here, this one depends on Database rather than on a repository or
 * use-case interface. Parameters are ignored.
 */
internal val RemoveKilometerTransactionFactory: Function2<Scope, ParametersHolder, RemoveKilometerTransactionUseCase> =
  { scope, _ -> RemoveKilometerTransactionUseCaseImpl(scope.get<Database>()) }
