/*
 * Organization details from login; the monitoring model and signup link are optional and default
 * to null.
 */
package io.garlafen.mobileapp.interactor.data

import io.garlafen.mobileapp.framework.network.model.AppMonitoringToolModel

data class OrganizationLoginResponse(
    val id: String,
    val name: String,
    val logoUrl: String,
    val appMonitoringToolModel: AppMonitoringToolModel? = null,
    val userSignupLink: String? = null
)
