package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.domain.usecase.navigation.SaveDefaultNavAppUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.navigation.SaveDefaultNavAppUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Interface and Impl come from com.garlafen.ondemand.riderapp packages, unlike
 * GetDefaultNavAppUseCase in io.garlafen.mobileapp.
 */
internal val SaveDefaultNavAppUseCaseFactory = { scope: Scope, _: ParametersHolder ->
    SaveDefaultNavAppUseCaseImpl(
        scope.get<LocalStore>()
    ) as SaveDefaultNavAppUseCase
}
