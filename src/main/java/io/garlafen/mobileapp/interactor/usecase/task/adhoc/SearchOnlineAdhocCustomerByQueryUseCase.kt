/*
 * Suspending contract that takes a raw query string; the UseCaseResult wraps a nullable list, so a
 * successful result can still carry null.
 */
package io.garlafen.mobileapp.interactor.usecase.task.adhoc

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.appflow.domain.model.fetchAddress.PickupCustomer

interface SearchOnlineAdhocCustomerByQueryUseCase : SuspendingUseCase<String, UseCaseResult<List<PickupCustomer>?>>
