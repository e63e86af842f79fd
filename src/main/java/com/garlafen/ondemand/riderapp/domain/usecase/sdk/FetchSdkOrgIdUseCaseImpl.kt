/*
 * Returns the organisation id stored under USER_LOGIN_ORG_ID in the local store, or an empty
 * string when none is stored; it makes no network call.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.sdk

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.sdk.FetchSdkOrgIdUseCase

internal class FetchSdkOrgIdUseCaseImpl(
    private val localStore: LocalStore
) : FetchSdkOrgIdUseCase {

    override operator fun invoke(): String {
        return fetchResult()
    }

    private fun fetchResult(): String {
        return localStore.getValue("USER_LOGIN_ORG_ID", "")
    }

}
