/*
 * MarkLogoutBecauseUnauthorisedUseCase is a BaseUseCase with Boolean as both of its type
 * arguments.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase

import com.garlafen.ondemand.core.domain.BaseUseCase

interface MarkLogoutBecauseUnauthorisedUseCase : BaseUseCase<Boolean, Boolean>
