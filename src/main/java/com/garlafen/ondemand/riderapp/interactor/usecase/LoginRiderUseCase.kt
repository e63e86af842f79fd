/*
 * LoginRiderUseCase is a SuspendingUseCase that takes a UserLogin and yields UseCaseResult<Any?>,
 * which leaves the success payload untyped.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.model.UserLogin

interface LoginRiderUseCase : SuspendingUseCase<UserLogin, UseCaseResult<Any?>>
