/*
 * HTTP header names and one header value as string constants, and HTTP treats header names
 * case-insensitively.
 */
package com.garlafen.ondemand.riderapp.domain.const_

const val ACCESS_TOKEN: String = "access-token"
/**
 * Distinct from ACCESS_TOKEN, and the two names differ only by the request- prefix.
 */
const val REQUEST_ACCESS_TOKEN: String = "request-access-token"
const val REQUEST_USER_ID: String = "request-user-id"
const val CONTENT_TYPE: String = "Content-Type"
const val APP_VERSION: String = "x-app-version"
const val RIDER_IMEI: String = "x-imei"
const val LOCATION_LAT: String = "x-location-lat"
const val LOCATION_LNG: String = "x-location-lng"
const val LOCATION_ACCURACY: String = "x-location-accuracy"
const val APP_PACKAGE_NAME: String = "x-app-package-name"
const val HEADER_USER_ID: String = "user-id"
const val ORGANISATION_ID: String = "organisation-id"
const val ORGANISATION_PRETTY_NAME: String = "organisation-pretty-name"
/**
 * A header value, not a name, that pairs with CONTENT_TYPE to mark JSON bodies.
 */
const val CONTENT_TYPE_VALUE: String = "application/json"
const val ACCEPT_LANGUAGE = "Accept-Language"
const val APP_TYPE = "x-app-type"
const val APP_FLAVOR = "x-app-flavor"
