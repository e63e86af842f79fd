/*
 * Declares a use case that produces a Boolean for online KYC validation.
 */
package io.garlafen.mobileapp.interactor.usecase.kyc

import com.garlafen.ondemand.core.domain.OutputUseCase

interface IsOnlineKycValidationRequiredUseCase : OutputUseCase<Boolean>
