/*
 * Checks whether one of three org ids has resolved to the base_url resource. If so, it logs a
 * url_change_ghost Firebase event with the url, org and type, then throws so that the caller falls
 * back.
 */
@file:JvmName("BaseUrlUseCaseImplKt")

package com.garlafen.dtdc.riderapp.kmm

import android.content.Context
import com.garlafen.dtdc.riderapp.R
import com.garlafen.ondemand.riderapp.firebase.FirebaseEventHandler

// Throws when one of the listed orgs is still on the default base URL
fun recordUrlException(context: Context, orgId : String?, url : String, type : String) {
    println("devtestworking orgId: $orgId")

    // The comparison is exact and case-sensitive, so the caller must pass an already-lowercased
    // org id.
    if (orgId == "fk" || orgId == "gmggroupsupercare" || orgId == "myntrahl") {
        if (url == context.getString(R.string.base_url)) {
            FirebaseEventHandler.logFirebaseEvent(
                "url_change_ghost", mapOf(
                    "url" to url,
                    "orgId" to orgId,
                    "type" to type
                )
            )
            // The exception is thrown after logging, so the event is recorded before the caller's
            // catch runs.
            throw Exception("Url change ghost")
        }
    }
}
