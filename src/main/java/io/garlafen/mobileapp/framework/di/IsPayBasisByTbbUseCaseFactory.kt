/*
 * Koin definition that returns a new IsPayBasisByTbbUseCaseImpl on each invocation; it takes
 * nothing from the scope, and the ParametersHolder argument is ignored.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.payment.IsPayBasisByTbbUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.payment.IsPayBasisByTbbUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsPayBasisByTbbUseCaseFactory : Function2<Scope, ParametersHolder, IsPayBasisByTbbUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IsPayBasisByTbbUseCase = IsPayBasisByTbbUseCaseImpl()
}
