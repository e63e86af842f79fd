/*
 * Flattens an organisation response into the login model: id, name and logo URL become empty
 * strings when the payload or field is null, while the monitoring model and signup link stay
 * nullable.
 */
package io.garlafen.mobileapp.framework.network.mapper

import com.garlafen.ondemand.core.framework.network.BaseResponse

import io.garlafen.mobileapp.framework.network.model.OrganisationResponse
import io.garlafen.mobileapp.interactor.data.OrganizationLoginResponse

fun BaseResponse<OrganisationResponse>.mapOrgResponseToOrgOutput(): OrganizationLoginResponse {
    return OrganizationLoginResponse(
        id = data?.organisationId ?: "",
        name = data?.organisationName ?: "",
        logoUrl = data?.logoUrl ?: "",
        appMonitoringToolModel = data?.appMonitoringToolModel,
        userSignupLink = data?.userSignupLink
    )
}
