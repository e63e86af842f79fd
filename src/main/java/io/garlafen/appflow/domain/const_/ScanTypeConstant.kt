/*
 * String identifiers for the full screen, single full screen and multiple scan types.
 */
package io.garlafen.appflow.domain.const_

const val SCAN_TYPE_FULL_SCREEN = "full_scanner"
const val SCAN_TYPE_SINGLE_FULL_SCREEN = "single_full_scanner"
const val SCAN_TYPE_MULTIPLE = "multiple_scanner"
