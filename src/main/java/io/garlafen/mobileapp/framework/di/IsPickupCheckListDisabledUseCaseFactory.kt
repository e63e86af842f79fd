package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.availabletasks.IsPickupCheckListDisabledUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.availabletasks.IsPickupCheckListDisabledUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsPickupCheckListDisabledUseCaseFactory :
    Function2<Scope, ParametersHolder, IsPickupCheckListDisabledUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): IsPickupCheckListDisabledUseCase {
        // Each call builds a new IsPickupCheckListDisabledUseCaseImpl and needs a LocalStore
        // definition reachable from this scope, or Koin throws.
        return IsPickupCheckListDisabledUseCaseImpl(
            scope.get<LocalStore>(),
        )
    }
}
