/*
 * Exposes the two FCM token use cases by pulling them from the default Koin container.
 */
package com.garlafen.ondemand.riderapp.framework.fcm

import com.garlafen.ondemand.riderapp.interactor.usecase.firebase.SendFcmTokenToServerUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.firebase.UpdateFcmTokenUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FcmHelper : KoinComponent {
  /**
   * inject() is lazy, so each use case is resolved on first access, not when FcmHelper is
   * constructed.
   */
  val updateFcmTokenUseCase: UpdateFcmTokenUseCase by inject()
  val sendFcmTokenToServerUseCase: SendFcmTokenToServerUseCase by inject()
}
