/*
 * Extension functions unwrap a BaseResponse envelope for the interactor layer: organisation data
 * becomes an OrgLoginResponse, and a login payload is returned unchanged.
 */
package com.garlafen.ondemand.riderapp.framework.network.mapper

import com.garlafen.ondemand.riderapp.framework.network.model.BaseResponse
import com.garlafen.ondemand.riderapp.framework.network.model.OrganisationData
import com.garlafen.ondemand.riderapp.framework.network.model.login.LoginResponse
import com.garlafen.ondemand.riderapp.interactor.data.OrgLoginResponse

fun BaseResponse<OrganisationData>.mapOrgResponseToOrgOutput(): OrgLoginResponse {
    // The !! throws when data is null and lets the later fields read data without further checks;
    // a missing pretty name or logo URL becomes an empty string.
    return OrgLoginResponse(
        id = data!!.organisation_id,
        name = data.organisation_name,
        displayName = data.ondemand_organisation_pretty_name.orEmpty(),
        lightLogo = data.ondemand_light_logo_url.orEmpty(),
        miniLogo = data.ondemand_mini_logo_url.orEmpty()
    )
}

fun BaseResponse<LoginResponse>.mapLoginResponseToLoginResponse(): LoginResponse {
    return data!!
}
