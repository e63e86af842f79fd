/*
 * FetchSavedAdsIdUseCase is an OutputUseCase whose String? type argument permits a null result.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase

import com.garlafen.ondemand.core.domain.OutputUseCase

interface FetchSavedAdsIdUseCase : OutputUseCase<String?>
