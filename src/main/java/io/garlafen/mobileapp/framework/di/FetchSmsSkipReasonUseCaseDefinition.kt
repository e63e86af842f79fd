/*
 * Builds the SMS skip reason fetch use case for Koin, giving the implementation the LocalStore
 * found in the resolving scope.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.appflow.interactor.steps.otp.FetchSmsSkipReasonUseCase
import io.garlafen.mobileapp.domain.usecase.otp.FetchSmsSkipReasonUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchSmsSkipReasonUseCaseDefinition : Function2<Scope, ParametersHolder, FetchSmsSkipReasonUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder) = FetchSmsSkipReasonUseCaseImpl(scope.get<LocalStore>())

}
