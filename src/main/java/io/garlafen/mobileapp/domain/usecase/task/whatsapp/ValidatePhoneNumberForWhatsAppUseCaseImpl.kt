package io.garlafen.mobileapp.domain.usecase.task.whatsapp

import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.UseCaseResult.Companion.failure
import com.garlafen.ondemand.core.framework.network.UseCaseResult.Companion.success
import com.garlafen.ondemand.core.framework.network.snackError
import io.garlafen.mobileapp.interactor.usecase.task.whatsapp.ValidatePhoneNumberForWhatsAppUseCase

/**
 * Accepts a number holding 5 to 15 digits after sanitizing. Null or blank input fails.
 */
class ValidatePhoneNumberForWhatsAppUseCaseImpl() : ValidatePhoneNumberForWhatsAppUseCase {
    override fun invoke(input: ValidatePhoneNumberForWhatsAppUseCase.Input): UseCaseResult<String> {
        var phoneNumber = input.phoneNumber ?: ""

        // 1. Check if phone number is blank
        if (phoneNumber.isBlank() || phoneNumber.isEmpty()) {
            return failure(snackError("Invalid Phone Number"))
        }

        // 2. Sanitize common characters
        phoneNumber = sanitizePhoneNumber(phoneNumber)

        // 3. Validate length
        if (phoneNumber.length < 5 || phoneNumber.length > 15) {
            // Length is counted after sanitizing. For example, "0 98-765" becomes "98765", which
            // passes at 5 digits.
            return failure(snackError("Invalid Phone Number length"))
        }

        // All good – return sanitized number
        return success(phoneNumber)
    }

    /**
     * Sanitizes the phone number by removing every non-digit character
     * and a single leading zero.
     * 
     * @param phoneNumber The original phone number string
     * @return The sanitized phone number containing only digits
     */
    private fun sanitizePhoneNumber(phoneNumber: String): String {
        // Keep digits only
        var sanitized = phoneNumber.replace(Regex("[^0-9]"), "")

        // Only one zero is removed, so "0012345" becomes "012345". A lone "0" is kept and then
        // fails the length check.
        if (sanitized.length > 1 && sanitized.startsWith("0")) {
            sanitized = sanitized.substring(1)
        }

        return sanitized
    }
}
