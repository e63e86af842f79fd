/*
 * HTTP request header names; each constant except CONTENT_TYPE_VALUE is a header name, not a
 * value, and header matching is case-insensitive under HTTP rules.
 */
package io.garlafen.mobileapp.domain.const_

/* REQUEST headers */

const val ACCESS_TOKEN = "access-token"
const val RIDER_IMEI = "x-imei"
const val REQUEST_ACCESS_TOKEN = "request-access-token"
const val REQUEST_USER_ID = "request-user-id"
const val ACCEPT_LANGUAGE = "Accept-Language"
const val ORGANISATION_PRETTY_NAME = "organisation-pretty-name"
const val APP_FLAVOR = "x-app-flavor"
const val APP_VERSION = "x-app-version"
const val APP_PACKAGE_NAME = "x-app-package-name"
const val APP_TYPE = "x-app-type"
const val ORGANISATION_ID = "organisation-id"
const val HEADER_USER_ID = "user-id"
const val LOCATION_LAT = "x-location-lat"
const val LOCATION_LNG = "x-location-lng"
const val LOCATION_ACCURACY = "x-location-accuracy"
const val CONTENT_TYPE = "Content-Type"
/**
 * The one header value here, paired with CONTENT_TYPE to mark request bodies as JSON.
 */
const val CONTENT_TYPE_VALUE = "application/json"
