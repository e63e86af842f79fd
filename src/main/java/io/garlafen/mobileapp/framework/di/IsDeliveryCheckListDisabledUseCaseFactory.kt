package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.availabletasks.IsDeliveryCheckListDisabledUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.availabletasks.IsDeliveryCheckListDisabledUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsDeliveryCheckListDisabledUseCaseFactory :
    Function2<Scope, ParametersHolder, IsDeliveryCheckListDisabledUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): IsDeliveryCheckListDisabledUseCase {
        // Each call constructs a new IsDeliveryCheckListDisabledUseCaseImpl, and Koin throws here
        // if no LocalStore definition is reachable from this scope.
        return IsDeliveryCheckListDisabledUseCaseImpl(
            scope.get<LocalStore>(),
        )
    }
}
