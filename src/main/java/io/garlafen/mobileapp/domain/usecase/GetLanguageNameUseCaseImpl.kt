/*
 * Maps five fixed language codes to display names by exact match and returns "English" for any
 * other input.
 */
package io.garlafen.mobileapp.domain.usecase

import io.garlafen.mobileapp.interactor.usecase.GetLanguageNameUseCase

class GetLanguageNameUseCaseImpl : GetLanguageNameUseCase {
    override fun invoke(input: String): String {
        return when (input) {
            "en" -> "English"
            "id" -> "Indonesian"
            "ar" -> "عربى"
            "hi" -> "हिन्दी"
            "iw" -> "עברית"
            else -> "English"
        }
    }
}
