/*
 * Supplies a Koin definition lambda that builds the general OTP validation check, backed only by
 * the local store.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.domain.usecase.appsettings.CheckAllowOTPValidationUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.CheckAllowOTPValidationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolves LocalStore from the receiver scope; the ParametersHolder is unused.
 */
internal val CheckAllowOTPValidationUseCaseDefinition: Scope.(ParametersHolder) -> CheckAllowOTPValidationUseCase =
    { CheckAllowOTPValidationUseCaseImpl(get<LocalStore>()) }
