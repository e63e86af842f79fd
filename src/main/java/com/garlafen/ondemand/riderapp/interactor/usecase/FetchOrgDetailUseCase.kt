/*
 * FetchOrgDetailUseCase is a SuspendingUseCase with Unit as its input type, so callers supply
 * nothing.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase

import com.garlafen.ondemand.core.domain.SuspendingUseCase

interface FetchOrgDetailUseCase : SuspendingUseCase<Unit, FetchOrgDetailUseCase.OrgDetails> {
    /**
     * The result is returned bare rather than wrapped in UseCaseResult, unlike the login contracts
     * here.
     */
    data class OrgDetails(
        val orgId: String,
        val orgName: String,
        val orgLogo: String
    )
}
