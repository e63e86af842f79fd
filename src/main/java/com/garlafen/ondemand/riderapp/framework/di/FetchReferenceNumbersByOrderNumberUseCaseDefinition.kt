/*
 * Supplies a Koin definition lambda for the reference-number lookup by order number, which takes
 * the cache Database directly.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.cache.Database
import com.garlafen.ondemand.riderapp.domain.usecase.orderdetail.FetchReferenceNumbersByOrderNumberUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.FetchReferenceNumbersByOrderNumberUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Only the Database is resolved from the scope; parameters are ignored.
 */
internal val FetchReferenceNumbersByOrderNumberUseCaseDefinition: Scope.(ParametersHolder) -> FetchReferenceNumbersByOrderNumberUseCase =
    { FetchReferenceNumbersByOrderNumberUseCaseImpl(get<Database>()) }
