/*
 * Declares a non-suspending use case contract with Boolean as its only type argument.
 */
package io.garlafen.mobileapp.interactor.usecase.task

import com.garlafen.ondemand.core.domain.OutputUseCase

interface IsScanningMandatoryInGroupDeliveryTaskUseCase : OutputUseCase<Boolean>
