/*
 * Declares the caching use case contract, whose input is a nullable list of rider helpdesk
 * configs.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.support

import com.garlafen.ondemand.core.domain.InputUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.support.model.RiderHelpdeskConfig

interface CacheSupportConfigsUseCase :
    InputUseCase<List<RiderHelpdeskConfig>?>
