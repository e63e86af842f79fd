/*
 * Builds a CompletePickupV2UseCase for Koin by resolving four dependencies from the scope and
 * passing them to the implementation in constructor order. The bound interface comes from
 * io.garlafen.appflow, while the implementation comes from this app's domain package.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.appflow.interactor.steps.completepickupv2.CompletePickupV2UseCase
import io.garlafen.appflow.interactor.steps.completepickupv2.FetchCurrentOrdersUseCase
import io.garlafen.appflow.interactor.steps.ondemand.EmitRiderStateEventUseCase
import io.garlafen.mobileapp.domain.usecase.completepickupv2.CompletePickupV2UseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.scan.SetupStringValidationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CompletePickupV2UseCaseFactory : Function2<Scope, ParametersHolder, CompletePickupV2UseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CompletePickupV2UseCase {
        // The lookups run left to right before construction, so a missing definition for any of
        // them throws and no use case is created; parameters are unused.
        return CompletePickupV2UseCaseImpl(
            scope.get<LocalStore>(),
            scope.get<SetupStringValidationUseCase>(),
            scope.get<FetchCurrentOrdersUseCase>(),
            scope.get<EmitRiderStateEventUseCase>(),
        )
    }
}
