/*
 * Resolves the organisation-specific API base URL and saves it through NetworkingInstance. A
 * Retrofit service built against the deployment host fetches the mapping for the given
 * organisation, and request failures are turned into an error result. Every path ends in exactly
 * one setProductionURL call, with either the returned URL and a success message or an empty string
 * and a failure message.
 */
package com.garlafen.dtdc.riderapp.usecase.domain.network

import com.garlafen.dtdc.riderapp.models.BaseUrlResponse
import com.garlafen.dtdc.riderapp.network.BaseUrlService
import com.garlafen.dtdc.riderapp.network.NetworkingInstance
import com.garlafen.dtdc.riderapp.usecase.interactor.network.SetupBaseUrlByOrgUseCase
import com.garlafen.dtdc.riderapp.utils.reportException
import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.extractError
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.interactor.LocalStore

import java.lang.ref.WeakReference

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class SetupBaseUrlByOrgUseCaseImpl(
    private val client: OkHttpClient,
    private val localStore: LocalStore,
    private val deploymentUrl: String
) : SetupBaseUrlByOrgUseCase {
    override suspend fun invoke(input: String) {
        // A new Retrofit instance is built on every call against the deployment host (the
        // deployment_url setting), and it reuses the shared client.
        val retrofit = Retrofit.Builder()
            .baseUrl(deploymentUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        val service = retrofit.create(BaseUrlService::class.java)
        // This outer try catches exceptions that escape the inner one, for example from reading
        // the response or from saving the URL.
        try {
            // Network failures are turned into a failed result instead of propagating
            val res: UseCaseResult<BaseUrlResponse> = try {
                UseCaseResult.success(service.fetchBaseUrlByOrg(input))
            } catch (e: Exception) {
                Logger.e("UseCaseResultError", "error -> $e")
                e.printStackTrace()
                extractError(e)
            }
            // When no response object is available, the status check below fails and the else
            // branch runs.
            val triedSettingsUrl = res.getOrNull()

            val url = triedSettingsUrl?.data?.projectXApiUrl

            // Both conditions must hold. The status comparison ignores case, so OK passes, and a
            // null status compares unequal. A blank or missing projectXApiUrl also fails.
            if (triedSettingsUrl?.status.equals("ok", true) && !url.isNullOrBlank()) {
                NetworkingInstance.setProductionURL(localStore, url, input,"success")
            } else {
                // An empty URL is stored when the response is not ok or has no usable URL.
                NetworkingInstance.setProductionURL(localStore, "", input,"url not found")
            }
        }catch (e:Exception){
            // The empty URL is saved before reporting, so a fallback value is stored even after an
            // unexpected error.
            NetworkingInstance.setProductionURL(localStore, "", input,"nhi kaam kr rha")
            reportException(e)
        }

    }
}
