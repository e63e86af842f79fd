package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.appSetting.UpdateAppSettingTimeUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.appSetting.UpdateAppSettingTimeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin factory definition for UpdateAppSettingTimeUseCase.
internal val updateAppSettingTimeUseCaseDefinition: Function2<Scope, ParametersHolder, UpdateAppSettingTimeUseCase> =
    { scope: Scope, _: ParametersHolder ->
        UpdateAppSettingTimeUseCaseImpl(scope.get<LocalStore>())
    }
