/*
 * Supplies a Koin definition lambda that builds the picking flow enabled check, backed by the
 * local store.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.domain.usecase.appsettings.pickupscan.IsPickingFlowEnabledUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.pickupscan.IsPickingFlowEnabledUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolving LocalStore fails if the scope has no definition for it.
 */
internal val IsPickingFlowEnabledUseCaseDefinition: Scope.(ParametersHolder) -> IsPickingFlowEnabledUseCase =
    { IsPickingFlowEnabledUseCaseImpl(get<LocalStore>()) }
