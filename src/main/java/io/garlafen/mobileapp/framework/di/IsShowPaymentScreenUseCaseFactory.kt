/*
 * Koin definition for IsShowPaymentScreenUseCase that constructs IsShowPaymentScreenUseCaseImpl
 * without arguments; because it reads nothing from the scope, it does not depend on any other
 * registration being present.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.payment.IsShowPaymentScreenUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.payment.IsShowPaymentScreenUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsShowPaymentScreenUseCaseFactory : Function2<Scope, ParametersHolder, IsShowPaymentScreenUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IsShowPaymentScreenUseCase = IsShowPaymentScreenUseCaseImpl()
}
