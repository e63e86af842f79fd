/*
 * Non-suspending use case contract that checks a phone number and returns a UseCaseResult holding
 * a nullable String.
 */
package io.garlafen.mobileapp.interactor.usecase.task.whatsapp

import com.garlafen.ondemand.core.domain.BaseUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult

interface ValidatePhoneNumberForWhatsAppUseCase :
    BaseUseCase<ValidatePhoneNumberForWhatsAppUseCase.Input, UseCaseResult<String?>> {

    /**
     * countryCode defaults to an empty string, not null, when omitted; an explicit null is still
     * allowed.
     */
    data class Input(var phoneNumber: String?, var countryCode: String? = "")

}
