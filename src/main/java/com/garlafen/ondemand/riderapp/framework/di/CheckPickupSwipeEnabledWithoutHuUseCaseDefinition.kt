/*
 * Gives Koin a definition for the pickup-swipe check, building its implementation from five scope
 * lookups on each call.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.orderdetail.CheckPickupSwipeEnabledWithoutHuUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.CheckPickupSwipeEnabledWithoutHuUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CheckPickupSwipeEnabledWithoutHuUseCaseDefinition : Function2<Scope, ParametersHolder, CheckPickupSwipeEnabledWithoutHuUseCase>{
    override fun invoke(scope: Scope, params: ParametersHolder): CheckPickupSwipeEnabledWithoutHuUseCase {
        // Each untyped get takes its type from the matching constructor parameter, so changing a
        // parameter changes what the scope must supply.
        return CheckPickupSwipeEnabledWithoutHuUseCaseImpl(scope.get(),scope.get() , scope.get(), scope.get(), scope.get())
    }
}
