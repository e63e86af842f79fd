/*
 * Declares an OutputUseCase contract typed on a non-null Boolean.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.tnc

import com.garlafen.ondemand.core.domain.OutputUseCase

interface ShowTnCUseCase: OutputUseCase<Boolean> {
}
