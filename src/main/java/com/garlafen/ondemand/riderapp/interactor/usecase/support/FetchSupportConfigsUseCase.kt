/*
 * Declares the fetching use case contract, whose output is a non-null list of rider helpdesk
 * configs.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.support

import com.garlafen.ondemand.core.domain.OutputUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.support.model.RiderHelpdeskConfig

interface FetchSupportConfigsUseCase :
    OutputUseCase<List<RiderHelpdeskConfig>>
