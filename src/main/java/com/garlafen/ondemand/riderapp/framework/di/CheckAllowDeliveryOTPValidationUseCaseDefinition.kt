/*
 * Supplies a Koin definition lambda that builds the delivery OTP validation check from two
 * dependencies resolved in the calling scope: the local store and the general OTP validation
 * check.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.domain.usecase.appsettings.CheckAllowDeliveryOTPValidationUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.CheckAllowDeliveryOTPValidationUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.CheckAllowOTPValidationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Arguments are positional, so LocalStore must stay first. The ParametersHolder is ignored.
 */
internal val CheckAllowDeliveryOTPValidationUseCaseDefinition: Scope.(ParametersHolder) -> CheckAllowDeliveryOTPValidationUseCase =
    { CheckAllowDeliveryOTPValidationUseCaseImpl(get<LocalStore>(), get<CheckAllowOTPValidationUseCase>()) }
