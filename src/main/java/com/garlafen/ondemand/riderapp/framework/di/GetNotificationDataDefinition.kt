/*
 * Builds the notification-data read use case for Koin around a local store resolved from the
 * calling scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.notification.GetNotificationDataUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.notification.GetNotificationDataUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetNotificationDataDefinition : (Scope, ParametersHolder) -> GetNotificationDataUseCase {
    /**
     * Koin passes the scope in which the request was made, so the store is looked up there and in
     * any scopes it is linked to.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetNotificationDataUseCase {
        return GetNotificationDataUseCaseImpl(
            localStore = scope.get()
        )
    }
}
