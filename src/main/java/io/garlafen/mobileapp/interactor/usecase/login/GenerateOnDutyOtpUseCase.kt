/*
 * Suspending contract taking a phone number and returning OtpData wrapped in UseCaseResult.
 */
package io.garlafen.mobileapp.interactor.usecase.login

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.mobileapp.interactor.data.OtpData

interface GenerateOnDutyOtpUseCase : SuspendingUseCase<GenerateOnDutyOtpUseCase.Input, UseCaseResult<OtpData>> {

    /**
     * The phone number is a plain String and no format is enforced here.
     */
    data class Input(val phoneNumber: String)
}
