/*
 * Declares a contract outputting a nullable NavAppSchema, so callers must handle null.
 */
package io.garlafen.mobileapp.interactor.usecase.navigation

import com.garlafen.ondemand.core.domain.OutputUseCase

import io.garlafen.mobileapp.interactor.model.NavAppSchema

interface GetDefaultNavAppUseCase : OutputUseCase<NavAppSchema?>
