/*
 * A suspending use case whose Input carries one fcmToken string and whose result is wrapped in
 * UseCaseResult.
 */
package io.garlafen.mobileapp.interactor.usecase

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult

interface FirebaseTokenUpdateUseCase:SuspendingUseCase<FirebaseTokenUpdateUseCase.Input, UseCaseResult<FirebaseTokenUpdateUseCase>>{
    data class Input(val fcmToken:String)
}
