/*
 * Builds the notification-data save use case for Koin, wiring in a local store resolved from the
 * scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.notification.SaveNotificationDataUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.notification.SaveNotificationDataUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveNotificationDataDefinition : (Scope, ParametersHolder) -> SaveNotificationDataUseCase {
    /**
     * The store is looked up by the type of the localStore parameter, and construction throws if
     * no definition of that type is registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveNotificationDataUseCase {
        return SaveNotificationDataUseCaseImpl(
            localStore = scope.get()
        )
    }
}
