/*
 * Declares an interface over OutputUseCase with a non-null String type argument.
 */
package io.garlafen.mobileapp.interactor.usecase.appSetting

import com.garlafen.ondemand.core.domain.OutputUseCase

interface OrgFetchUseCase: OutputUseCase<String>
