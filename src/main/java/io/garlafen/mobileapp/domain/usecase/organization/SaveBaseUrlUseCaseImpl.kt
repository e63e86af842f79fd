/*
 * Stores the given string under the organization base URL key in the local store, with no checks
 * on it.
 */
package io.garlafen.mobileapp.domain.usecase.organization

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.interactor.usecase.organization.SaveBaseUrlUseCase

class SaveBaseUrlUseCaseImpl(
    private val localStore: LocalStore
) : SaveBaseUrlUseCase {
    override operator fun invoke(input: String) {
        localStore.putValue("ORG_BASE_URL",input)
    }
}
