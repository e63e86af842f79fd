/*
 * Builds the user detail location use case for Koin from the LocalStore and the Firebase app
 * configs fetch use case, both resolved from the scope that requests it.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.locationmodule.interactor.usecase.FetchFirebaseAppConfigsUseCase
import io.garlafen.locationmodule.interactor.usecase.UserDetailLocationUseCase
import io.garlafen.mobileapp.domain.usecase.UserDetailLocationUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserDetailLocationUseCaseDefinition : Function2<Scope, ParametersHolder, UserDetailLocationUseCase> {
    /**
     * LocalStore is resolved before the configs use case because Kotlin evaluates arguments left
     * to right.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = UserDetailLocationUseCaseImpl(scope.get<LocalStore>(), scope.get<FetchFirebaseAppConfigsUseCase>())

}
