/*
 * Supplies a Koin definition lambda that builds the COD payout visibility check on top of the
 * local store.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.domain.usecase.codsettlement.CheckShowPayoutInCODUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.codsettlement.CheckShowPayoutInCODUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Every call of this lambda constructs a fresh implementation instance.
 */
internal val CheckShowPayoutInCODUseCaseDefinition: Scope.(ParametersHolder) -> CheckShowPayoutInCODUseCase =
    { CheckShowPayoutInCODUseCaseImpl(get<LocalStore>()) }
