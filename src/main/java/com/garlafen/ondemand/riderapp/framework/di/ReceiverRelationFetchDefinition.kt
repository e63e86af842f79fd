/*
 * Builds the receiver-relation fetch use case for Koin around a local store taken from the calling
 * scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.appsettings.ReceiverRelationFetchUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.ReceiverRelationFetchUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReceiverRelationFetchDefinition : (Scope, ParametersHolder) -> ReceiverRelationFetchUseCase {
    /**
     * The parameters holder is accepted so the object matches Koin's definition signature, and the
     * store comes from the scope alone.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReceiverRelationFetchUseCase {
        return ReceiverRelationFetchUseCaseImpl(
           localStore = scope.get()
        )
    }
}
