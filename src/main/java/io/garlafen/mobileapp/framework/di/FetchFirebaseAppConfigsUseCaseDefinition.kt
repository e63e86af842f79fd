/*
 * Supplies a Koin definition that builds the Firebase app-configs use case from the LocalStore
 * registered in the resolving scope.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.locationmodule.interactor.usecase.FetchFirebaseAppConfigsUseCase
import io.garlafen.mobileapp.domain.usecase.locationmodule.FetchFirebaseAppConfigsUseCaseImpl


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchFirebaseAppConfigsUseCaseDefinition : Function2<Scope, ParametersHolder, FetchFirebaseAppConfigsUseCase> {
    /**
     * Resolution parameters are not used. If no LocalStore can be found in the scope, the get call
     * throws and no instance is produced.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FetchFirebaseAppConfigsUseCase =
        FetchFirebaseAppConfigsUseCaseImpl(
            scope.get<LocalStore>()
        )
}
