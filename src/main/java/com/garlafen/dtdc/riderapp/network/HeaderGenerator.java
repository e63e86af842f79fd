/*
 * Builds the header map that callers pass as the @HeaderMap argument of RiderService calls. It
 * reads the rider id, access token and organisation id from shared preferences. It then adds fixed
 * app identity values, the app version code, the locale language and the package name, followed by
 * the device IMEI and the cached location when they are available. An IMEI lookup failure only
 * drops that one header. Any other exception is recorded to Crashlytics and makes the method
 * return null, so a caller gets either the full map or no map.
 */
package com.garlafen.dtdc.riderapp.network;

import android.content.Context;
import android.location.Location;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.garlafen.dtdc.riderapp.utils.RiderUtils;

import io.garlafen.location.LocationModule;

import java.util.HashMap;
import java.util.Map;

public class HeaderGenerator {

    public static Map<String, String> createHeaderMap(Context context) {
        try {
            Map<String, String> headersMap = new HashMap<>();

            // Missing preferences yield empty strings, so before login the user, token and
            // organisation headers are sent with empty values rather than left out.
            String userId = RiderUtils.getSharedPrefs(context).
                    getString("USER_LOGIN_RIDER_ID", "");

            String accessToken = RiderUtils.getSharedPrefs(context)
                    .getString("ACCESS_TOKEN", "");

            String organisationId = RiderUtils.getSharedPrefs(context)
                    .getString("USER_LOGIN_ORG_ID", "");


            headersMap.put(HeaderConstants.USER_ID, userId);
            headersMap.put(HeaderConstants.ACCESS_TOKEN, accessToken);

            headersMap.put(HeaderConstants.APP_TYPE, "android");
            headersMap.put(HeaderConstants.APP_FLAVOR, "riderOnDemandGeneric");
            headersMap.put(HeaderConstants.APP_VERSION, String.valueOf(RiderUtils.getAppVersionCode(context)));

            headersMap.put(HeaderConstants.CONTENT_TYPE, HeaderConstants.CONTENT_TYPE_VALUE);

            headersMap.put(HeaderConstants.ORGANISATION_ID, organisationId);

            headersMap.put(HeaderConstants.ACCEPT_LANGUAGE, RiderUtils.getCurrentAppLocaleLanguage(context));
            headersMap.put(HeaderConstants.APP_PACKAGE_NAME, context.getPackageName());


            // Nested try so that a failure while reading the IMEI loses only the x-imei header and
            // the rest of the map is still returned.
            try {
                headersMap.put(HeaderConstants.RIDER_IMEI, RiderUtils.getDeviceImei(context));
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }

            // Location headers are only sent once a real fix is cached
            Location cacheLocation = LocationModule.INSTANCE.getCacheLocation(context);
            // A coordinate of exactly 0 on either axis counts as no fix: a cached location of
            // 12.97, 0.0 sends none of the three location headers, because they are added or
            // skipped together. A null cached location would throw here and fall to the outer
            // catch.
            if (cacheLocation.getLatitude() != 0 && cacheLocation.getLongitude() != 0) {
                headersMap.put(HeaderConstants.LOCATION_LAT, String.valueOf(cacheLocation.getLatitude()));
                headersMap.put(HeaderConstants.LOCATION_LNG, String.valueOf(cacheLocation.getLongitude()));
                headersMap.put(HeaderConstants.LOCATION_ACCURACY, String.valueOf(cacheLocation.getAccuracy()));
            }

            return headersMap;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            // The caller receives null in place of a map and must check for it before building a
            // request.
            return null;
        }
    }
}
