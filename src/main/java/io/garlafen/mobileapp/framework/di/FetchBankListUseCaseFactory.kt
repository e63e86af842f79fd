/*
 * Koin definition that constructs a new FetchBankListUseCaseImpl with no dependencies on each
 * invoke; as a Function2 over Scope and ParametersHolder, it fits where Koin expects a definition
 * lambda.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.payment.FetchBankListUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.payment.FetchBankListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchBankListUseCaseFactory : Function2<Scope, ParametersHolder, FetchBankListUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FetchBankListUseCase = FetchBankListUseCaseImpl()
}
