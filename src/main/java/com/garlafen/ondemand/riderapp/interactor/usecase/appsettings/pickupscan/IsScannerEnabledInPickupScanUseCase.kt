/*
 * Interface with no members of its own; it fixes OutputUseCase's type argument to Boolean.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.pickupscan

import com.garlafen.ondemand.core.domain.OutputUseCase

interface IsScannerEnabledInPickupScanUseCase : OutputUseCase<Boolean>
