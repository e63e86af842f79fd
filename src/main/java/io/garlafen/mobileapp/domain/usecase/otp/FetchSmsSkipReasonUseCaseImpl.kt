/*
 * Reads the saved SMS skip reasons, kept as one JSON array string, and decodes them into a list.
 */
package io.garlafen.mobileapp.domain.usecase.otp

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.appflow.interactor.steps.otp.FetchSmsSkipReasonUseCase
import io.garlafen.appflow.interactor.steps.otp.SmsSkipReason
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class FetchSmsSkipReasonUseCaseImpl(
        private val localStore: LocalStore
) : FetchSmsSkipReasonUseCase {

    override fun invoke(): List<SmsSkipReason> {
        val smsSkipReasonString: String = localStore.getValue("SKIP_SMS_REASONS_LIST", "")
        // A missing or blank entry gives an empty list; a non-blank string that is not a valid
        // list would throw from decodeFromString.
        if (smsSkipReasonString.isBlank())
            return emptyList()
        else {
            return Json.decodeFromString(ListSerializer(SmsSkipReason.serializer()), smsSkipReasonString)
        }
    }
}
