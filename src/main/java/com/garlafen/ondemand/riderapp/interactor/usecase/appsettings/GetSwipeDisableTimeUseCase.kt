/*
 * Interface with no members of its own; it types BaseUseCase with DisableEventType and Long, in
 * that order.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.appsettings

import com.garlafen.ondemand.core.domain.BaseUseCase
import com.garlafen.ondemand.riderapp.domain.const_.DisableEventType

interface GetSwipeDisableTimeUseCase : BaseUseCase<DisableEventType, Long>
