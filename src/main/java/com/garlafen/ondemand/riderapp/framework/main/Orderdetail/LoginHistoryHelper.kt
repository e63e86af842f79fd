/*
 * Exposes a FetchLoginHistoryUseCase that Koin resolves lazily on first read, so callers never
 * build its dependencies.
 */
package com.garlafen.ondemand.riderapp.framework.main.Orderdetail

import com.garlafen.ondemand.riderapp.interactor.usecase.loginhistory.FetchLoginHistoryUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LoginHistoryHelper:KoinComponent {
    val fetchLoginHistoryUseCase: FetchLoginHistoryUseCase by inject()
}
