/*
 * Provides the KYC types fetch use case to Koin. Its implementation comes from an interactor
 * package and is built from the scope's LocalStore.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.appflow.interactor.steps.kyc.FetchKycTypesUseCase
import io.garlafen.mobileapp.interactor.usecase.kyc.FetchKycTypesUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchKycTypesUseCaseDefinition : Function2<Scope, ParametersHolder, FetchKycTypesUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder) = FetchKycTypesUseCaseImpl(scope.get<LocalStore>())

}
