/*
 * Declares a suspending use case mapping a local image path to a UseCaseResult holding a nullable
 * String.
 */
package io.garlafen.appflow.interactor.steps.qualitycheck

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult

interface UploadQCImageUseCase : SuspendingUseCase<UploadQCImageUseCase.Input, UseCaseResult<String?>> {
    /**
     * The path must point to a file on the device.
     */
    data class Input(val imageLocalPath: String)
}
