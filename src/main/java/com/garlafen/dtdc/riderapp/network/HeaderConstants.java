/*
 * Header names used as keys in the map HeaderGenerator builds for each RiderService call, plus the
 * fixed JSON content-type value. Constants without a modifier are visible only inside this
 * package, while the public ones can also be read from other packages.
 */
package com.garlafen.dtdc.riderapp.network;

public class HeaderConstants {
    static final String USER_ID = "user-id";
    /**
     * Its value is replaced by *** when RetrofitNetworkCalls logs request headers in debug builds,
     * and that name check ignores case.
     */
    static final String ACCESS_TOKEN = "access-token";
    public static final String ORGANISATION_ID = "organisation-id";
    public static final String ORGANISATION_PRETTY_NAME = "organisation-pretty-name";
    static final String APP_TYPE = "x-app-type";
    static final String APP_VERSION = "x-app-version";
    static final String APP_FLAVOR = "x-app-flavor";
    static final String APP_PACKAGE_NAME = "x-app-package-name";
    static final String LOCATION_LAT = "x-location-lat";
    static final String LOCATION_LNG = "x-location-lng";
    static final String LOCATION_ACCURACY = "x-location-accuracy";
    static final String ACCEPT_LANGUAGE = "Accept-Language";
    static final String CONTENT_TYPE = "Content-Type";
    static final String CONTENT_TYPE_VALUE = "application/json";
    static final String RIDER_IMEI = "x-imei";

    public static final String REQUEST_USER_ID = "request-user-id";
    /**
     * Masked in debug header logging in the same way as ACCESS_TOKEN.
     */
    public static final String REQUEST_ACCESS_TOKEN = "request-access-token";

}
