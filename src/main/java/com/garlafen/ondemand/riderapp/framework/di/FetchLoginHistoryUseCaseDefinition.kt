/*
 * Supplies a Koin definition lambda that builds the login history fetcher, backed by the history
 * repository.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.loginhistory.FetchLoginHistoryUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.repository.HistoryRepository
import com.garlafen.ondemand.riderapp.interactor.usecase.loginhistory.FetchLoginHistoryUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A new implementation is constructed on each invocation of this lambda.
 */
internal val FetchLoginHistoryUseCaseDefinition: Scope.(ParametersHolder) -> FetchLoginHistoryUseCase =
    { FetchLoginHistoryUseCaseImpl(get<HistoryRepository>()) }
