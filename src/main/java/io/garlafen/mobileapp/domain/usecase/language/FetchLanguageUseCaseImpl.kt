/*
 * Returns the locale code stored under "current_locale", the key UpdateLanguageUseCaseImpl writes,
 * or an empty string when nothing is stored.
 */
package io.garlafen.mobileapp.domain.usecase.language

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.usecase.language.FetchLanguageUseCase

class FetchLanguageUseCaseImpl(private val localStore: LocalStore) :
    FetchLanguageUseCase {
    override fun invoke(): String {
        return localStore.getValue(
            "current_locale",
            ""
        )
    }

}
