/*
 * Asks the task repository whether pickup is allowed for the input's invoice reference numbers and
 * reduces the reply to a yes/no output that carries an error message on refusal. Exceptions are
 * logged and mapped by extractError, so they end in a refusal rather than propagating.
 */
package io.garlafen.mobileapp.domain.usecase.invoiceValidation

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import io.garlafen.mobileapp.domain.model.invoiceValidation.InvoiceValidateRequestModel
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.InvoiceValidation.InvoiceValidationUseCase

class InvoiceValidationUseCaseImpl(
    private val taskRepository: TaskRepository
) : InvoiceValidationUseCase {
    override suspend fun invoke(input: InvoiceValidationUseCase.Input): InvoiceValidationUseCase.Output {
        val useCaseResult = try {
            val response =
                InvoiceValidateRequestModel(input.referenceNumberList.filterNotNull())
            val res = taskRepository.checkInvoiceValidation(response)
            UseCaseResult.success(res)
        } catch (ex: Exception) {
            Logger.e("UseCaseResultError", "error -> $ex")
            ex.printStackTrace()
            extractError(ex)
        }
        // Only the first entry of the response data decides. A missing result, an empty data list,
        // or a null or false pickupAllowed all fall through to the refusal below.
        useCaseResult.getOrNull()?.data?.getOrNull(0)?.pickupAllowed?.let {
            if (it) {
                return InvoiceValidationUseCase.Output(true, null)
            }
        }
        // The message comes from the result's error data when it has one, such as after
        // extractError, otherwise from the fixed text.
        return InvoiceValidationUseCase.Output(
            false,
            useCaseResult.errorData?.errorMessage ?: "Error in checking invoice!"
        )
    }
}
