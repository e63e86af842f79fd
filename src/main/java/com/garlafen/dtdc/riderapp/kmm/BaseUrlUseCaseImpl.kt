/*
 * Supplies the base URL to the shared module. Generic builds take the production URL from
 * NetworkingInstance, and other builds use the base_url string resource. recordUrlException then
 * checks the result against the stored org id. If that check throws, the exception is reported and
 * a URL looked up by org id is returned, or the resource default if the org is not in the map.
 */
package com.garlafen.dtdc.riderapp.kmm

import android.content.Context
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.network.NetworkingInstance
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import com.garlafen.dtdc.riderapp.utils.reportException
import com.garlafen.ondemand.core.interactor.nativemodules.BaseUrlUseCase

class BaseUrlUseCaseImpl(private val context: Context) : BaseUrlUseCase {
    override fun invoke(): String {
        val defaultBaseUrl = context.getString(R.string.base_url)
        // Every entry here equals defaultBaseUrl, so the catch branch returns the resource URL
        // whether or not the org is found.
        val mappedBaseUrl = hashMapOf(
            "fk" to defaultBaseUrl,
            "gmggroupsupercare" to defaultBaseUrl,
            "myntrahl" to defaultBaseUrl
        )
        val baseUrl: String
        val type: String
        if (RiderUtils.isGenericBuild()) {
            baseUrl = NetworkingInstance.getProductionBaseUrl(context)
            type = "generic"
        } else {
            baseUrl = context.getString(R.string.base_url)
            type = "default"
        }
        // The org id is lowercased so that it matches the lowercase keys used here and in
        // recordUrlException. A missing preference gives an empty string, which matches no listed
        // org.
        val orgId = RiderUtils.getSharedPrefs(context).getString("USER_LOGIN_ORG_ID", "")?.lowercase()
        return try {
            // Example: a stored org of "FK" becomes "fk". If baseUrl equals the base_url resource,
            // the call throws and control moves to the catch branch. Otherwise baseUrl is returned
            // unchanged.
            recordUrlException(
                context = context,
                orgId = orgId,
                url = baseUrl,
                type = type
            )
            baseUrl
        } catch (ex: Exception) {
            reportException(ex)
            // Use the org-specific URL when the configured one was rejected
            mappedBaseUrl[orgId] ?: defaultBaseUrl
        }
    }
}
