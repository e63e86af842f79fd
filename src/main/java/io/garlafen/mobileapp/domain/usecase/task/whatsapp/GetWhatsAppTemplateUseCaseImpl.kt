/*
 * Builds a WhatsApp message and a cleaned-up recipient number for a task. The config is fetched
 * from the task repository under the key of the task's first consignment. The status, the origin
 * or destination config, its country code and the phone number are then checked in turn, and the
 * first failing check returns a snackbar error. When every check passes, the config's template has
 * its placeholder tokens filled in from the task and the stored rider name. Exceptions from the
 * fetch become error results, and any later exception becomes a generic snackbar failure.
 */
package io.garlafen.mobileapp.domain.usecase.task.whatsapp

import io.garlafen.mobileapp.interactor.usecase.task.whatsapp.GetWhatsAppTemplateUseCase.ConfigFor
import io.garlafen.mobileapp.interactor.usecase.task.whatsapp.GetWhatsAppTemplateUseCase.Output
import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.DisplayType
import com.garlafen.ondemand.core.framework.network.ErrorData
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.UseCaseResult.Companion.failure
import com.garlafen.ondemand.core.framework.network.UseCaseResult.Companion.success
import com.garlafen.ondemand.core.framework.network.extractError
import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.model.FetchAndValidateResponseModel
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.whatsapp.GetWhatsAppTemplateUseCase
import io.garlafen.mobileapp.interactor.usecase.task.whatsapp.ValidatePhoneNumberForWhatsAppUseCase

/**
 * The phone validator is injected, so the number check in validatedPhoneNumber is whatever that
 * use case decides.
 */
class GetWhatsAppTemplateUseCaseImpl(
    private val localStore: LocalStore,
    private val taskRepository: TaskRepository,
    private val validatePhoneNumberForWhatsAppUseCase: ValidatePhoneNumberForWhatsAppUseCase
) : GetWhatsAppTemplateUseCase {
    /**
     * Each failure path returns early, so only one error is reported, and success needs a
     * non-blank validated number.
     */
    override suspend operator fun invoke(input: GetWhatsAppTemplateUseCase.Input): UseCaseResult<GetWhatsAppTemplateUseCase.Output> {
        try {
            val listData = input.listData
            val configFor = input.configFor
            // The fetch key comes from the first consignment, not from listData.reference_number,
            // and is an empty string when there are no consignments.
            val referenceNumber = listData.consignments?.getOrNull(0)?.reference_number ?: ""
            // Failures of the fetch are logged and mapped to an error result
            val whatsappConfigResponse: UseCaseResult<FetchAndValidateResponseModel> = try {
                // Catching here instead of in the outer try keeps the repository's error details
                // through extractError rather than collapsing them into the generic message below.
                success(taskRepository.fetchAndValidate(referenceNumber, "whatsapp_config"))
            } catch (e: Exception) {
                Logger.e("UseCaseResultError", "error -> $e")
                e.printStackTrace()
                extractError(e)
            }

            when {
                whatsappConfigResponse.isSuccess -> {
                    // This can be null even on success, and a null skips the status check and ends
                    // in "Whatsapp config not found" below.
                    val data: FetchAndValidateResponseModel? = whatsappConfigResponse.getOrNull()

                    data?.let { response ->
                        if (!response.status.equals("ok", ignoreCase = true)) {
                            // The whole response's toString is shown as the snackbar text.
                            return failure(ErrorData.GeneralError(
                                isVisible = true,
                                displayType = DisplayType.SnackBar(response.toString(), 1000L)
                            ))
                        }
                    }

                    // The elvis covers both a null response and a missing config for the chosen
                    // side, so whatsappConfig is non-null past this point.
                    val whatsappConfig = data?.let {
                        when (configFor) {
                            ConfigFor.DESTINATION -> it.data?.destination_whatsapp_config
                            ConfigFor.ORIGIN -> it.data?.origin_whatsapp_config
                        }.also { config ->
                            println("configFor: $configFor whatsappConfig: $config")
                        }
                    } ?: return failure(
                        ErrorData.GeneralError(
                            isVisible = true,
                            displayType = DisplayType.SnackBar("Whatsapp config not found", 1000L)
                        )
                    )

                    val phoneNumber = listData.location?.phone
                    val countryCode = whatsappConfig?.code ?: ""
                    val template = whatsappConfig?.template ?: ""

                    // Check if country code is essential
                    if (countryCode.isEmpty()) {
                        return failure(
                            ErrorData.GeneralError(
                                isVisible = true,
                                displayType = DisplayType.SnackBar("Country code not found in config", 1000L)
                            )
                        )
                    }

                    // Validate phone number
                    val updatedPhoneNumber = validatedPhoneNumber(
                        phoneNumber,
                        countryCode
                    )
                    // validatedPhoneNumber turns a validator failure into "", so this catches a
                    // rejected or missing number, and a null success value falls through to the
                    // final failure instead.
                    if (updatedPhoneNumber != null && updatedPhoneNumber.isEmpty()) {
                        return failure(
                            ErrorData.GeneralError(
                                isVisible = true,
                                displayType = DisplayType.SnackBar("Invalid Phone Number", 1000L)
                            )
                        )
                    }

                    // Each placeholder is replaced by its plain value, and missing values become
                    // empty strings, for example "Hi _customer_name_" with a null customer_name
                    // gives "Hi ".
                    if (countryCode.isNotEmpty() && phoneNumber != null && !updatedPhoneNumber.isNullOrBlank()) {
                        val message = template.replace(
                            "_driver_name_",
                            localStore.getValue("RIDER_NAME", "")
                        )
                            .replace(
                                "_consignment_number_",
                                listData.reference_number ?: ""
                            ).replace(
                                "_customer_name_",
                                listData.customer_name ?: ""
                            ).replace(
                                "_cod_amount_",
                                listData.cod_amount?.toString() ?: ""
                            ).replace(
                                "_receiver_name_",
                                listData.location?.name ?: ""
                            ).replace(
                                "_address_line1_",
                                listData.location?.addressLine1 ?: ""
                            ).replace(
                                "_city_",
                                listData.location?.city ?: ""
                            ).replace(
                                "_consignor_name_",
                                listData.consignments?.getOrNull(0)?.srcSenderName ?: ""
                            )
                        return success(Output(message, updatedPhoneNumber))
                    }

                    // This is reached when the validator succeeded but produced a blank or null
                    // number.
                    return failure(
                        ErrorData.GeneralError(
                            isVisible = true,
                            displayType = DisplayType.SnackBar("Invalid Phone Number", 1000L)
                        )
                    )
                }

                else -> return failure(whatsappConfigResponse.errorData!!)
            }
        } catch (e: Exception) {
            // This catches exceptions after the fetch, for example from the validator or
            // LocalStore, and shows the exception message or a fallback text with no explicit
            // duration.
            return failure(
                ErrorData.GeneralError(
                    isVisible = true,
                    displayType = DisplayType.SnackBar(e.message ?: "Something went wrong")
                )
            )
        }
    }

    /**
     * A validator failure maps to "" and a success passes its value through, which may be null, so
     * callers can tell rejection apart from a missing value.
     */
    fun validatedPhoneNumber(contact: String?, countryCode: String): String? {
        val phoneNumberForValidation = ValidatePhoneNumberForWhatsAppUseCase.Input(contact, countryCode)
        val validatedPhoneNumber = validatePhoneNumberForWhatsAppUseCase(phoneNumberForValidation)
        return when {
            validatedPhoneNumber.isSuccess -> validatedPhoneNumber.getOrNull()
            else -> ""
        }
    }

    /**
     * Ignores both parameters and returns false for every input.
     */
    fun isPhoneNumberValid(phoneNumber: String, countryCode: String): Boolean {
        return false
    }


}
