/*
 * Non-suspending contract that takes no input and returns a Boolean.
 */
package io.garlafen.mobileapp.interactor.usecase.task.adhoc

import com.garlafen.ondemand.core.domain.OutputUseCase

interface IsAdhocPickupEnabledUseCase : OutputUseCase<Boolean>
