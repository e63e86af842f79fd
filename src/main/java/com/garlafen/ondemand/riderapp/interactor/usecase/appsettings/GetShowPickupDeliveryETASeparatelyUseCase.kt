/*
 * Declares an OutputUseCase contract typed on a plain non-null Boolean.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.appsettings

import com.garlafen.ondemand.core.domain.OutputUseCase

interface GetShowPickupDeliveryETASeparatelyUseCase: OutputUseCase<Boolean> {
}
