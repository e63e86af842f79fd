/*
 * Declares AcceptTnCUseCase as a SuspendingOutputUseCase whose single type argument is
 * UseCaseResult<Any?>, which leaves the payload untyped.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase

import com.garlafen.ondemand.core.domain.SuspendingOutputUseCase
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult

interface AcceptTnCUseCase : SuspendingOutputUseCase<UseCaseResult<Any?>>
