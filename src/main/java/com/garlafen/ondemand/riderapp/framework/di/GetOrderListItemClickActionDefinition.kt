/*
 * Supplies a Koin definition lambda that builds the order list item click-action resolver, driven
 * by the Pudo flow enabled use case.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.orderdetail.GetOrderListItemClickActionImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.IsPudoFlowEnabledUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.GetOrderListItemClickAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Dependencies come from the receiver scope, not from passed parameters.
 */
internal val GetOrderListItemClickActionDefinition: Scope.(ParametersHolder) -> GetOrderListItemClickAction =
    { GetOrderListItemClickActionImpl(get<IsPudoFlowEnabledUseCase>()) }
