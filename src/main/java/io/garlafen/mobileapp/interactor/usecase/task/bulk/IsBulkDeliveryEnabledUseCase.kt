/*
 * Declares an output-only use case contract whose result is a plain Boolean.
 */
package io.garlafen.mobileapp.interactor.usecase.task.bulk

import com.garlafen.ondemand.core.domain.OutputUseCase

interface IsBulkDeliveryEnabledUseCase : OutputUseCase<Boolean>
