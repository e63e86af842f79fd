/*
 * Suspending use case contract: a Long goes in, and a UseCaseResult wrapping a list of
 * LoginHistoryItem comes out.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.loginhistory

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.framework.data.loginhistory.LoginHistoryItem
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult

interface FetchLoginHistoryUseCase :
        SuspendingUseCase<Long, UseCaseResult<List<LoginHistoryItem>>>
