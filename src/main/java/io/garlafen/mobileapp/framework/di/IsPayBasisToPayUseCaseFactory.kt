/*
 * Provides isPayBasisToPayUseCase to Koin as a dependency-free isPayBasisToPayUseCaseImpl; neither
 * the resolving scope nor the call parameters affect the instance that invoke returns.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.payment.isPayBasisToPayUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.payment.isPayBasisToPayUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsPayBasisToPayUseCaseFactory : Function2<Scope, ParametersHolder, isPayBasisToPayUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): isPayBasisToPayUseCase = isPayBasisToPayUseCaseImpl()
}
