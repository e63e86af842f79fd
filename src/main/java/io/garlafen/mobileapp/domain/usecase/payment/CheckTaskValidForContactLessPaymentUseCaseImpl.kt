/*
 * Decides whether a task qualifies for contactless payment by matching its first consignment's
 * reference number against regular expressions read from a stored JSON config.
 */
package io.garlafen.mobileapp.domain.usecase.payment

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.model.ContactLessPaymentConfig
import io.garlafen.mobileapp.interactor.usecase.payment.CheckTaskValidForContactLessPaymentUseCase
import kotlinx.serialization.json.Json

class CheckTaskValidForContactLessPaymentUseCaseImpl(
    private val localStore: LocalStore
) : CheckTaskValidForContactLessPaymentUseCase {

    override suspend fun invoke(input: CheckTaskValidForContactLessPaymentUseCase.Input): CheckTaskValidForContactLessPaymentUseCase.Output {
        val onlineCodPaymentRegexList = localStore.getValue<String?>(
            key = "ONLINE_COD_PAYMENT_REGEX_LIST",
            defaultValue = null
        )

        // With no stored config, nothing is decoded and the task is not contactless.
        if (onlineCodPaymentRegexList.isNullOrEmpty()) {
            return CheckTaskValidForContactLessPaymentUseCase.Output(isContactLessPayment = false)
        } else {
            val contactLessPaymentConfig =
                Json.decodeFromString(ContactLessPaymentConfig.serializer(), onlineCodPaymentRegexList)
            // Patterns are tried in order, and the first one found anywhere in the reference
            // number returns true; containsMatchIn needs only a partial match, so the pattern
            // "^AB" matches "AB123". A missing reference number skips every pattern and ends in
            // false.
            contactLessPaymentConfig.contactLessPaymentRegex!!.forEach {
                val regex = Regex(it)
                if (input.taskModel.consignments?.getOrNull(0)?.reference_number != null && regex.containsMatchIn(
                        input.taskModel.consignments?.getOrNull(
                            0
                        )?.reference_number!!
                    )
                ) {
                    return CheckTaskValidForContactLessPaymentUseCase.Output(
                        isContactLessPayment = true
                    )
                }
            }
        }
        return CheckTaskValidForContactLessPaymentUseCase.Output(isContactLessPayment = false)
    }

}
