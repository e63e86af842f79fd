/*
 * Declares a suspending use case that takes a reference number, kycName, task id, consignee name
 * and receiver name, and returns a UseCaseResult wrapping a Boolean.
 */
package io.garlafen.appflow.interactor.steps.kyc

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult

interface KycNameValidationUseCase : SuspendingUseCase<KycNameValidationUseCase.Input, UseCaseResult<Boolean>> {
    data class Input(val referenceNumber: String,
                     val kycName: String,
                     val taskId: String,
                     val consigneeName: String,
                     val receiverName: String)
}
