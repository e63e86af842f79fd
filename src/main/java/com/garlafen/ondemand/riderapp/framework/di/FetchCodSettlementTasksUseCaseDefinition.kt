/*
 * Supplies a Koin definition lambda for the COD settlement tasks fetcher, wired to the settlement
 * repository rather than the local store.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.codsettlement.FetchCodSettlementTasksUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.repository.CODSettlementRepository
import com.garlafen.ondemand.riderapp.interactor.usecase.codsettlement.FetchCodSettlementTasksUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The repository is looked up in the receiver scope; parameters are unused.
 */
internal val FetchCodSettlementTasksUseCaseDefinition: Scope.(ParametersHolder) -> FetchCodSettlementTasksUseCase =
    { FetchCodSettlementTasksUseCaseImpl(get<CODSettlementRepository>()) }
