/*
 * Retrofit endpoint that fetches deployment URLs, sending the organisation name as a header and
 * suspending until BaseUrlResponse is parsed.
 */
package com.garlafen.dtdc.riderapp.network

import com.garlafen.dtdc.riderapp.models.BaseUrlResponse

import retrofit2.http.GET
import retrofit2.http.Header

interface BaseUrlService {

    @GET("deployment-urls/v1/fetch")
    suspend fun fetchBaseUrlByOrg(
        @Header("organisation-pretty-name") orgName : String
    ): BaseUrlResponse

}
