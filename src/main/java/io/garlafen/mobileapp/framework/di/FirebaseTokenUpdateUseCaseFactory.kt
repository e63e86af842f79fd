/*
 * Builds a FirebaseTokenUpdateUseCase from a Koin scope, giving FirebaseTokenUpdateUseCaseImpl the
 * local store and the token update repository in that constructor order.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.usecase.firebase.FirebaseTokenUpdateUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.FirebaseTokenUpdateRepository
import io.garlafen.mobileapp.interactor.usecase.FirebaseTokenUpdateUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FirebaseTokenUpdateUseCaseFactory :
    Function2<Scope, ParametersHolder, FirebaseTokenUpdateUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FirebaseTokenUpdateUseCase {
        // Both are looked up by type alone, with no qualifier, so each resolves to the scope's
        // unqualified binding for that type.
        return FirebaseTokenUpdateUseCaseImpl(
            scope.get<LocalStore>(),
            scope.get<FirebaseTokenUpdateRepository>()
        )
    }
}
