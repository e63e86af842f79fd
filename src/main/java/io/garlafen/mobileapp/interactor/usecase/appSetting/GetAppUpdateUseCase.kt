/*
 * Declares an interface over OutputUseCase with a nullable AppUpdate type argument, so null is an
 * allowed value.
 */
package io.garlafen.mobileapp.interactor.usecase.appSetting

import com.garlafen.ondemand.core.domain.OutputUseCase
import io.garlafen.mobileapp.domain.model.appconfiguration.AppUpdate

interface GetAppUpdateUseCase : OutputUseCase<AppUpdate?>
