/*
 * Suspending contract that takes no input and returns a plain list of PickupCustomer that is not
 * wrapped in a UseCaseResult.
 */
package io.garlafen.mobileapp.interactor.usecase.task.adhoc

import com.garlafen.ondemand.core.domain.SuspendingOutputUseCase
import io.garlafen.appflow.domain.model.fetchAddress.PickupCustomer

interface FetchAllCustomerUseCase : SuspendingOutputUseCase<List<PickupCustomer>>
