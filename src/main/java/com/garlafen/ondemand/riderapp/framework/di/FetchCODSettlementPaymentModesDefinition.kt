/*
 * Supplies a Koin definition lambda that builds the COD settlement payment-mode fetcher, which
 * takes the local store.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.domain.usecase.codsettlement.FetchCODSettlementPaymentModesImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.codsettlement.FetchCODSettlementPaymentModes
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolution fails when the scope has no LocalStore definition registered.
 */
internal val FetchCODSettlementPaymentModesDefinition: Scope.(ParametersHolder) -> FetchCODSettlementPaymentModes =
    { FetchCODSettlementPaymentModesImpl(get<LocalStore>()) }
