/*
 * Declares a contract whose output is a nullable String.
 */
package io.garlafen.mobileapp.interactor.usecase.organization

import com.garlafen.ondemand.core.domain.OutputUseCase

interface GetOrgBaseUrlUseCase : OutputUseCase<String?>
