/*
 * Declares a contract that takes a String and returns an Output carrying a nullable response, a
 * fallback flag and optional error data.
 */
package io.garlafen.mobileapp.interactor.usecase.organization

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.ErrorData

import io.garlafen.mobileapp.interactor.model.org.FetchBaseUrlResponse

interface FetchBaseUrlByOrgUseCase : SuspendingUseCase<String, FetchBaseUrlByOrgUseCase.Output> {
    data class Output(
        val data: FetchBaseUrlResponse?,
        val useFallBack: Boolean,
        val errorData: ErrorData? = null
    )
}
