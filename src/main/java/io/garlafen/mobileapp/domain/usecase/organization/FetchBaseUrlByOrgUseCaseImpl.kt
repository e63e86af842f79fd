/*
 * Looks up an organization's base URL through OrganizationRepository and turns every outcome into
 * a FetchBaseUrlByOrgUseCase.Output instead of throwing. invoke first clears the stored
 * ORG_BASE_URL. A success then maps to the URL, a Ktor client or server error goes to the two
 * output helpers, and anything else becomes a generic network snack error. The suspending helper
 * extracts a NetworkError from the response body and hands it, with the status code, to the plain
 * helper, which builds the final output.
 */
package io.garlafen.mobileapp.domain.usecase.organization

import com.garlafen.ondemand.core.framework.network.NetworkError
import com.garlafen.ondemand.core.framework.network.asErrorData
import com.garlafen.ondemand.core.framework.network.snackError
import com.garlafen.ondemand.core.framework.util.JsonHelper
import com.garlafen.ondemand.core.interactor.LocalStore

import io.ktor.client.call.HttpClientCall
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.garlafen.mobileapp.interactor.repository.OrganizationRepository
import io.garlafen.mobileapp.interactor.usecase.organization.FetchBaseUrlByOrgUseCase

class FetchBaseUrlByOrgUseCaseImpl(
    private val repository: OrganizationRepository,
    private val localStore: LocalStore,
) : FetchBaseUrlByOrgUseCase {

    override suspend fun invoke(input: String): FetchBaseUrlByOrgUseCase.Output {
        //resetting old baseUrl
        localStore.putValue("ORG_BASE_URL", "")
        // The stored URL is already cleared, so after any failure below, GetOrgBaseUrlUseCaseImpl
        // reads null rather than the previous organization's URL.
        val output = try {
            // A null data value throws here and lands in the else branch, producing the Network
            // Error snack.
            val baseUrl = repository.fetchBaseUrlByOrgUseCase(input).data!!
            FetchBaseUrlByOrgUseCase.Output(baseUrl, false)
        } catch (e: Exception) {
            e.printStackTrace()
            when (e) {
                is ClientRequestException ->
                    output(
                        call = e.response.call,
                        statusCode = e.response.status.value
                    )

                is ServerResponseException ->
                    output(
                        call = e.response.call,
                        statusCode = e.response.status.value
                    ) // 500 - 599

                else ->
                    FetchBaseUrlByOrgUseCase.Output(
                        null,
                        false,
                        snackError("Network Error")
                    )
            }
        }
        println("FetchBaseUrlByOrgUseCase: output: $output")
        return output
    }

    private suspend fun output(
        call: HttpClientCall,
        statusCode: Int,
    ): FetchBaseUrlByOrgUseCase.Output {
        // Fall back to decoding the raw body when it can't be read as NetworkError directly
        val error = try {
            val networkError = call.body<NetworkError>()
            networkError
        } catch (e: Exception) {
            // If this decode also fails, the status code alone decides the output.
            try {
                val responseStr = call.body<String>()
                JsonHelper.json.decodeFromString<NetworkError>(responseStr)
            } catch (ex: Exception) {
                ex.printStackTrace()
                // Falling back to NetworkError(null) means the second output helper always runs,
                // even when the body is unreadable.
                NetworkError(null)
            }
        }
        return output(networkError = error, statusCode = statusCode)
    }

    private fun output(
        networkError: NetworkError,
        statusCode: Int,
    ): FetchBaseUrlByOrgUseCase.Output {
        println("statusCode: $statusCode")
        val errorData = networkError.asErrorData()
        // For example, status 404 or 503 lies inside 300..599 and gives Output(null, true, null),
        // so errorData is discarded.
        val isRedirect = statusCode in 300..599
        return FetchBaseUrlByOrgUseCase.Output(
            null,
            isRedirect,
            if (isRedirect) null else errorData
        )
    }


}
