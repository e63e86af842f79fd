/*
 * Declares a use case that maps a list of strings to a Boolean.
 */
package io.garlafen.appflow.interactor.flow

import com.garlafen.ondemand.core.domain.SuspendingUseCase

interface HasPaymentUseCase : SuspendingUseCase<List<String>, Boolean>
