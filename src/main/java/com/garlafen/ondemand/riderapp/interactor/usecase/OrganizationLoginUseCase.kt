/*
 * OrganizationLoginUseCase is a SuspendingUseCase that takes its nested Input and yields
 * UseCaseResult<OrgLoginResponse>.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.interactor.data.OrgLoginResponse

interface OrganizationLoginUseCase : SuspendingUseCase<OrganizationLoginUseCase.Input, UseCaseResult<OrgLoginResponse>> {
    /**
     * The only field is a non-null organisation name String.
     */
    data class Input(
        val orgName: String
    )
}
