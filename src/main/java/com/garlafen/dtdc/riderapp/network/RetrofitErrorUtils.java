/*
 * Parses an error body of the form {"error": {...}} into the Error model. Each known key is copied
 * only when it is present, so absent keys keep whatever the Error constructor set. Any parse
 * failure discards the partly filled object and returns a fallback built from 503 and the raw
 * body. Such failures include a body that is not JSON, a missing "error" object, or a numeric
 * field holding non-numeric text.
 */
package com.garlafen.dtdc.riderapp.network;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.garlafen.dtdc.riderapp.models.Error;

import org.json.JSONObject;

import javax.net.ssl.HttpsURLConnection;

public class RetrofitErrorUtils {

    public static Error parseErrorResponse(String msg) {

        Error error = new Error();

        try {
            JSONObject errorObject = new JSONObject(msg);
            // getJSONObject throws when "error" is missing or is not an object, and that sends
            // control to the fallback below.
            errorObject = errorObject.getJSONObject("error");

            if (errorObject.has("name")) {
                error.setName(errorObject.getString("name"));
            }

            if (errorObject.has("status")) {
                // getInt accepts a number or a numeric string such as "403", but other text throws
                // and sends control to the fallback.
                error.setStatus(errorObject.getInt("status"));
            }

            if (errorObject.has("message")) {
                error.setMessage(errorObject.getString("message"));
            }

            if (errorObject.has("statusCode")) {
                error.setStatusCode(errorObject.getInt("statusCode"));
            }

            if (errorObject.has("code")) {
                error.setCode(errorObject.getString("code"));
            }

            if (errorObject.has("reason")) {
                error.setReason(errorObject.getString("reason"));
            }

            if (errorObject.has("app_link")) {
                error.setApp_link(errorObject.getString("app_link"));
            }

            if (errorObject.has("app_link_side_load")) {
                error.setApp_link_side_load(errorObject.getString("app_link_side_load"));
            }

            if (errorObject.has("latest_version_code")) {
                error.setLatest_version_code(errorObject.getInt("latest_version_code"));
            }

            if (errorObject.has("min_supported_version_code")) {
                error.setMin_supported_version_code(errorObject.getInt("min_supported_version_code"));
            }

            return error;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            // HTTP_UNAVAILABLE is 503; the two-argument Error constructor decides which fields
            // receive this code and the raw body.
            return new Error(HttpsURLConnection.HTTP_UNAVAILABLE, msg);
        }
    }

}
