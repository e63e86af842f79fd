/*
 * Creates IsPartialCodAllowedUseCaseImpl for Koin and hands it the LocalStore resolved from the
 * scope. Unlike the other factories here, it imports the implementation from the interactor
 * package, alongside its interface, rather than from domain.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.interactor.usecase.payment.IsPartialCodAllowedUseCase
import io.garlafen.mobileapp.interactor.usecase.payment.IsPartialCodAllowedUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsPartialCodAllowedUseCaseFactory : Function2<Scope, ParametersHolder, IsPartialCodAllowedUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IsPartialCodAllowedUseCase = IsPartialCodAllowedUseCaseImpl(
        scope.get<LocalStore>()
    )
}
