/*
 * Supplies a Koin definition lambda that builds the order instructions fetcher from the orders
 * fetch use case and the local store.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.domain.usecase.orderdetail.FetchOrderInstructionsUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.FetchOrderInstructionsUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.OrdersFetchUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Argument order must match the implementation constructor: the orders use case first, then the
 * store.
 */
internal val FetchOrderInstructionsUseCaseDefinition: Scope.(ParametersHolder) -> FetchOrderInstructionsUseCase =
    { FetchOrderInstructionsUseCaseImpl(get<OrdersFetchUseCase>(), get<LocalStore>()) }
