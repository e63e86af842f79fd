/*
 * Declares an OutputUseCase contract typed on a nullable String.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.tnc

import com.garlafen.ondemand.core.domain.OutputUseCase

interface GetTnCDataUseCase: OutputUseCase<String?> {
}
