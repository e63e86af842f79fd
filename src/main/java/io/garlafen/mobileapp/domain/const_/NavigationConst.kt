/*
 * Deep-link templates for Google Maps, Apple Maps and Waze, each in a coordinate form and an
 * address form.
 */
package io.garlafen.mobileapp.domain.const_

const val GOOGLE_MAPS_LABEL = "Google Maps"
const val GOOGLE_MAPS_SCHEMA = "comgooglemaps://?daddr=<coordinate>&directionsmode=driving"
const val GOOGLE_MAPS_SCHEMA_ADDRESS = "comgooglemaps://?q=<address>&directionsmode=driving"

const val APPLE_MAPS_LABEL = "Apple Maps"
const val APPLE_MAPS_SCHEMA = "http://maps.apple.com/?daddr=<coordinate>"
const val APPLE_MAPS_SCHEMA_ADDRESS = "http://maps.apple.com/?address=<address>"

const val WAZE_LABEL="Waze"
const val WAZE_SCHEMA = "waze://?ll=<coordinate>&navigate=false"
const val WAZE_SCHEMA_ADDRESS = "waze://?q=<address>"

const val DEFAULT_NAV_APP  = "DEFAULT_NAV_APP"

const val COORDINATE_REPLACE_STRING = "<coordinate>"
const val ADDRESS_REPLACE_STRING = "<address>"
