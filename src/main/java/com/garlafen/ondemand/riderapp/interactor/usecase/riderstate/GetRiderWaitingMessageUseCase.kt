/*
 * Declares a contract whose result is a bare String, not a UseCaseResult.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.riderstate

import com.garlafen.ondemand.core.domain.OutputUseCase

interface GetRiderWaitingMessageUseCase : OutputUseCase<String>
