/*
 * Bundles three check-in use cases, each resolved lazily from the Koin container the first time
 * its property is read.
 */
package com.garlafen.ondemand.riderapp.framework.main.menuitems

import com.garlafen.ondemand.riderapp.interactor.usecase.CheckInDetailUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.CheckInRiderUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.firebase.SetUserDetailsInFirebaseLogsUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CheckInHelper : KoinComponent {
    /**
     * If Koin holds no definition for a type, reading that property throws instead of returning
     * null.
     */
    val checkInDetailUseCase: CheckInDetailUseCase by inject()
    val checkInRiderUseCase: CheckInRiderUseCase by inject()
    val setUserDetailsInFirebaseLogsUseCase: SetUserDetailsInFirebaseLogsUseCase by inject()
}
