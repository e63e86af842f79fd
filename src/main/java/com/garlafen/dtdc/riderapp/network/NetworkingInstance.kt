/*
 * Builds the OkHttp clients and the Retrofit instance that the API interfaces run on, and keeps
 * base URLs in shared preferences. A caller takes a client from getHttpClient or
 * getHttpClientWithoutAuth and passes it with a BaseUrlUseCase to getRetrofit. The result then
 * goes to getNetworkingService or getRiderService. Stored URLs are given a trailing api/ so that
 * Retrofit's relative paths resolve beneath it.
 */
package com.garlafen.dtdc.riderapp.network

import android.content.Context

import com.google.gson.GsonBuilder
import com.garlafen.dtdc.riderapp.IdlingResources
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.analytics.FirebaseInterceptor
import com.garlafen.dtdc.riderapp.utils.reportException
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.core.interactor.nativemodules.BaseUrlUseCase
import com.garlafen.ondemand.riderapp.firebase.FirebaseEventHandler

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object NetworkingInstance {

    /**
     * Preference key for an override base URL: setBaseUrl writes the raw value, and getBaseUrl
     * reads it back.
     */
    private val devUrl = "DEV_URL"

    fun getNetworkingService(retrofit: Retrofit): NetworkService {
        return retrofit.create(NetworkService::class.java)
    }

    fun getRiderService(retrofit: Retrofit): RiderService {
        return retrofit.create(RiderService::class.java)
    }

    /**
     * baseUrlUseCase is invoked once here, so its URL is fixed for this Retrofit, and a different
     * URL needs a new Retrofit. Retrofit rejects a base URL whose path does not end in a slash.
     */
    fun getRetrofit(baseUrlUseCase: BaseUrlUseCase, okHttpClient: OkHttpClient): Retrofit {
        IdlingResources.registerOkHttp(okHttpClient)
        val gson =
            GsonBuilder().serializeSpecialFloatingPointValues().create()
        return Retrofit.Builder()
            .baseUrl(baseUrlUseCase.invoke())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
    }

    /**
    Interceptor that logs HTTP requests and responses including their bodies.
     */
    private fun getLoggerInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
    }

    fun getHttpClient(context: Context): OkHttpClient {
        val httpClientBuilder = OkHttpClient.Builder()
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .connectTimeout(120, TimeUnit.SECONDS)
            .addInterceptor(FirebaseInterceptor())
        // OkHttp runs application interceptors in the order they were added, so
        // FirebaseInterceptor sees each request before HeaderInterceptor runs.
        httpClientBuilder.addInterceptor(HeaderInterceptor(context))
        return httpClientBuilder.build()
    }

    /**
     * Uses the same timeouts and FirebaseInterceptor as getHttpClient but leaves out
     * HeaderInterceptor, and registers the built client with IdlingResources itself.
     */
    fun getHttpClientWithoutAuth(context: Context): OkHttpClient {
        val httpClientBuilder = OkHttpClient.Builder()
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .connectTimeout(120, TimeUnit.SECONDS)
            .addInterceptor(FirebaseInterceptor())

        val instance = httpClientBuilder.build()

        IdlingResources.registerOkHttp(instance)

        return instance
    }

    /**
     * A stored value ending in a slash gets api/, and any other stored value gets /api/. A missing
     * or empty value returns the base_url resource unchanged.
     */
    fun getBaseUrl(context: Context): String {
        val url = RiderUtils.getSharedPrefs(context).getString(devUrl, "")
        return if (url != null && url.isNotEmpty()) {
            if (url.endsWith("/"))
                "${url}api/"
            else
                "$url/api/"
        } else {
            context.getString(R.string.base_url)
        }
    }

    fun setBaseUrl(context: Context, baseUrl : String){
        RiderUtils.getSharedPrefEditor(context).putString(devUrl, baseUrl).apply()
    }

    const val FETCHED_PRODUCTION_BASE_URL = "FETCHED_PRODUCTION_BASE_URL"

    fun getProductionBaseUrl(context: Context): String {
        val baseUrl = RiderUtils.getSharedPrefs(context).getString(FETCHED_PRODUCTION_BASE_URL, "")
        // A blank or missing value falls back to the base_url resource; a stored value is returned
        // as it is.
        return if (!baseUrl.isNullOrBlank()) {
            baseUrl
        } else {
             context.getString(R.string.base_url)
        }
    }

    /**
     * Trims url, then appends api/ or /api/ unless it already ends in /api/, so both host/ and
     * host become host/api/. The event is logged even for an empty result, which is then reported
     * as an exception and still stored.
     */
    fun setProductionURL(localStore: LocalStore,url : String, orgId : String, type: String){
        var fetchedUrl = url.trim()
        if(fetchedUrl.isNotEmpty()) {
            if (!fetchedUrl.endsWith("/api/")) {
                fetchedUrl = if (fetchedUrl.endsWith("/")) {
                    "${fetchedUrl}api/"
                } else {
                    "$fetchedUrl/api/"
                }
            }
        }
        FirebaseEventHandler.logFirebaseEvent("production_url_update", mapOf("url" to fetchedUrl, "orgId" to orgId,
            "set_type" to type ))
        if(fetchedUrl.isEmpty()) reportException(Exception("url_set_to_empty"))
        localStore.putValue(FETCHED_PRODUCTION_BASE_URL, fetchedUrl)
    }

}
