/*
 * OkHttp interceptor that adds identity, app, locale, device and optional location headers to each
 * request before passing it down the chain. intercept copies the request, and addHeaderToRequest
 * fills the copy from createHeaderMap, which reads login values from shared preferences and the
 * cached location. Entries whose value is null are skipped. If building the map throws, it returns
 * null and the request goes out without added headers.
 */
package com.garlafen.dtdc.riderapp.network

import android.annotation.SuppressLint
import android.content.Context

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.garlafen.dtdc.riderapp.utils.getAppVersionCode
import com.garlafen.dtdc.riderapp.utils.getCurrentAppLocaleLanguage
import com.garlafen.dtdc.riderapp.utils.getDeviceImei
import com.garlafen.dtdc.riderapp.utils.getSharedPrefs

import io.garlafen.location.LocationModule

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor(val context: Context) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        addHeaderToRequest(requestBuilder, context)
        return chain.proceed(requestBuilder.build())
    }

    private fun addHeaderToRequest(
        requestBuilder: Request.Builder,
        context: Context
    ) {
        createHeaderMap(context)?.forEach { (key, value) ->
            value?.let {
                // header() replaces any value already set under the same name, so these values
                // override the caller's.
                requestBuilder.header(key, it)
            }
        }
    }

    @SuppressLint("HardwareIds")
    fun createHeaderMap(context: Context) = try {
        val map = HashMap<String, String?>()
        // Missing preferences fall back to empty strings, which are still sent; only null values
        // are dropped.
        val userId = context.getSharedPrefs().getString("USER_LOGIN_RIDER_ID", "")
        val accessToken = context.getSharedPrefs().getString("ACCESS_TOKEN", "")
        val organisationId =
            context.getSharedPrefs().getString("USER_LOGIN_ORG_ID", "")
        val useGreenDeployment =
            context.getSharedPrefs().getBoolean("SHARED_USE_GREEN_DEPLOYMENT", false)
        map.put("user-id", userId)
        map.put("access-token", accessToken)
        map.put("x-app-type", "android")
        map.put("x-app-flavor", "riderOnDemandGeneric")
        map.put("x-app-version", context.getAppVersionCode().toString())
        map.put("Content-Type", "application/json")
        map.put("organisation-id", organisationId)
        map.put("Accept-Language", context.getCurrentAppLocaleLanguage())
        map.put("x-app-package-name", context.packageName)
        map.put("x-forwarded-for-green", useGreenDeployment.toString())
        // If the IMEI lookup throws, the error is reported and only this header is left out.
        try {
            map.put("x-imei", context.getDeviceImei())
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        val cacheLocation = LocationModule.getCacheLocation(context)

        // A zero coordinate counts as no fix: lat 12.9 with lng 0.0 sends no location headers.
        if (cacheLocation != null && cacheLocation.latitude != 0.0 && cacheLocation.longitude != 0.0) {
            map.put("x-location-lat", cacheLocation.latitude.toString())
            map.put("x-location-lng", cacheLocation.longitude.toString())
            map.put("x-location-accuracy", cacheLocation.accuracy.toString())
        }

        map
    } catch (e: Exception) {
        e.printStackTrace()
        FirebaseCrashlytics.getInstance().recordException(e)
        null
    }
}
