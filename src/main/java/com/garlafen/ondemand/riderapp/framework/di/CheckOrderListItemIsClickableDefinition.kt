/*
 * Supplies a Koin definition lambda that builds the order list item clickability check, which
 * depends only on the Pudo flow enabled use case.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.orderdetail.CheckOrderListItemIsClickableImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.IsPudoFlowEnabledUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.CheckOrderListItemIsClickable
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Injection parameters are ignored; the dependency comes from the scope.
 */
internal val CheckOrderListItemIsClickableDefinition: Scope.(ParametersHolder) -> CheckOrderListItemIsClickable =
    { CheckOrderListItemIsClickableImpl(get<IsPudoFlowEnabledUseCase>()) }
