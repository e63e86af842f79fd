/*
 * Returns a fixed five-entry map from language code to display name, iterated in the order the
 * pairs are listed.
 */
package io.garlafen.mobileapp.domain.usecase.language

import io.garlafen.mobileapp.interactor.usecase.language.FetchListOfLanguageUseCase

class FetchListOfLanguageUseCaseImpl:FetchListOfLanguageUseCase {
    override fun invoke(): Map<String,String> {
        return mapOf("en" to "English", "hi" to "हिन्दी", "iw" to "עברית" , "ar" to "عربى" , "id" to "Indonesian")
    }

}
