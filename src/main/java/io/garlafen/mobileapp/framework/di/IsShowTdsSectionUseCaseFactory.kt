/*
 * Supplies IsShowTdsSectionUseCase by wrapping the LocalStore resolved from the current Koin scope
 * in IsShowTdsSectionUseCaseImpl; the LocalStore definition must be reachable from that scope, or
 * get throws.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.payment.IsShowTdsSectionUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.payment.IsShowTdsSectionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsShowTdsSectionUseCaseFactory : Function2<Scope, ParametersHolder, IsShowTdsSectionUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IsShowTdsSectionUseCase = IsShowTdsSectionUseCaseImpl(scope.get<LocalStore>())
}
