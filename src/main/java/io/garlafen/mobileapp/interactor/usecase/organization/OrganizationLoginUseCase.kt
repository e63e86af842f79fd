/*
 * Declares a contract taking an Input holding only the organization name and returning a
 * UseCaseResult of OrganizationLoginResponse.
 */
package io.garlafen.mobileapp.interactor.usecase.organization

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult

import io.garlafen.mobileapp.interactor.data.OrganizationLoginResponse

interface OrganizationLoginUseCase :
    SuspendingUseCase<OrganizationLoginUseCase.Input, UseCaseResult<OrganizationLoginResponse>> {
    data class Input(
        val orgName: String
    )
}
