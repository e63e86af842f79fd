/*
 * Koin definition that constructs RestrictCodForMoreThanOneConsignmentUseCaseImpl around the
 * scope's LocalStore. Whether the returned instance is shared or rebuilt for each injection
 * depends on the single or factory declaration that registers this object, not on invoke.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.payment.RestrictCodForMoreThanOneConsignmentUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.payment.RestrictCodForMoreThanOneConsignmentUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RestrictCodForMoreThanOneConsignmentUseCaseFactory : Function2<Scope, ParametersHolder, RestrictCodForMoreThanOneConsignmentUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RestrictCodForMoreThanOneConsignmentUseCase = RestrictCodForMoreThanOneConsignmentUseCaseImpl(scope.get<LocalStore>())
}
