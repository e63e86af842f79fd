/*
 * Suspending use case contract that takes a task model and a target side, and returns a
 * UseCaseResult wrapping a template string and a phone number.
 */
package io.garlafen.mobileapp.interactor.usecase.task.whatsapp

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.mobileapp.interactor.model.TaskModel

interface GetWhatsAppTemplateUseCase : SuspendingUseCase<GetWhatsAppTemplateUseCase.Input, UseCaseResult<GetWhatsAppTemplateUseCase.Output>> {

    /**
     * Both fields are var, so a caller can reuse one Input and change it between calls.
     */
    data class Input(var listData: TaskModel, var configFor: ConfigFor)

    data class Output(var template: String, var validPhoneNumber: String)

    /**
     * Selects whether the result is built for the destination or the origin of the task.
     */
    enum class ConfigFor {
        DESTINATION,
        ORIGIN
    }
}
