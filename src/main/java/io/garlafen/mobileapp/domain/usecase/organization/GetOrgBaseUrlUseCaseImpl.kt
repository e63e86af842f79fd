/*
 * Returns the stored organization base URL, mapping the empty string (the default, and what
 * FetchBaseUrlByOrgUseCaseImpl writes when resetting) to null.
 */
package io.garlafen.mobileapp.domain.usecase.organization

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.usecase.organization.GetOrgBaseUrlUseCase

class GetOrgBaseUrlUseCaseImpl(
    private val localStore: LocalStore,
) : GetOrgBaseUrlUseCase {

    override operator fun invoke(): String? {
        val baseUrl = localStore.getValue("ORG_BASE_URL", "")
        return baseUrl.ifEmpty { null }
    }


}
