/*
 * Supplies a Koin definition lambda that builds the SideNav user detail use case from the local
 * store.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.domain.usecase.SideNavUserDetailUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.SideNavUserDetailUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Injection parameters are unused; each call constructs a new instance.
 */
internal val SideNavUserDetailUseCaseDefinition: Scope.(ParametersHolder) -> SideNavUserDetailUseCase =
    { SideNavUserDetailUseCaseImpl(get<LocalStore>()) }
