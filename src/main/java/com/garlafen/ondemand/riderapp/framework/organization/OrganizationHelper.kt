/*
 * Holds an OrganizationLoginUseCase taken from Koin's container; `by inject()` resolves it lazily
 * on first read.
 */
package com.garlafen.ondemand.riderapp.framework.organization

import com.garlafen.ondemand.riderapp.interactor.usecase.OrganizationLoginUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class OrganizationHelper : KoinComponent {
    val organizationLoginUseCase: OrganizationLoginUseCase by inject()
}
