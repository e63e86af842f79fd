/*
 * Koin definition that builds GetSwipeDisableTimeUseCaseImpl from LocalStore and
 * FirebaseCrashlyticsUseCase. It is the only definition here that takes the crashlytics use case.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.core.interactor.crashlytics.FirebaseCrashlyticsUseCase
import com.garlafen.ondemand.riderapp.domain.usecase.appsettings.GetSwipeDisableTimeUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.GetSwipeDisableTimeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetSwipeDisableTimeUseCaseDefinition :
    Function2<Scope, ParametersHolder, GetSwipeDisableTimeUseCase> {
    /**
     * The return type is inferred as the implementation class, which still satisfies the Function2
     * contract. The two arguments are passed positionally in constructor order.
     */
    override fun invoke(scope: Scope, p2: ParametersHolder) =
        GetSwipeDisableTimeUseCaseImpl(
            scope.get(LocalStore::class, null, null),
            scope.get(FirebaseCrashlyticsUseCase::class, null, null)
        )
}
