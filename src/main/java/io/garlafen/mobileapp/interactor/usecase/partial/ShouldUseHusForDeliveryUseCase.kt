/*
 * Declares a contract parameterized only by its Boolean output type.
 */
package io.garlafen.mobileapp.interactor.usecase.partial

import com.garlafen.ondemand.core.domain.OutputUseCase

interface ShouldUseHusForDeliveryUseCase : OutputUseCase<Boolean>
