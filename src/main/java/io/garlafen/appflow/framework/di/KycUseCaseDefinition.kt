/*
 * Builds the KYC step use case from two validators, a general one and a name one, both resolved
 * from the Koin scope.
 */
package io.garlafen.appflow.framework.di

import io.garlafen.appflow.domain.steps.kyc.KycUseCaseImpl
import io.garlafen.appflow.interactor.steps.kyc.KycNameValidationUseCase
import io.garlafen.appflow.interactor.steps.kyc.KycUseCase
import io.garlafen.appflow.interactor.steps.kyc.KycValidationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object KycUseCaseDefinition : (Scope, ParametersHolder) -> KycUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): KycUseCase {
        // The two validators are passed positionally, so swapping the gets would break compilation
        // only because their types differ. A missing registration for either makes scope.get
        // throw.
        return KycUseCaseImpl(scope.get<KycValidationUseCase>(), scope.get<KycNameValidationUseCase>())
    }
}
