package io.garlafen.mobileapp.domain.const_

/**
 * Separators vary: hyphens for most, underscores for reference_number and create_trip.
 */
const val VALIDATION_TYPE_MATCH_STRING_LIST = "match-string-list"
const val VALIDATION_TYPE_REFERENCE_NUMBER = "reference_number"
const val VALIDATION_TYPE_RUN_SHEET = "run-sheet"
const val VALIDATION_TYPE_DRS = "drs"
const val VALIDATION_TYPE_CHILD = "child-validation"
const val VALIDATION_TYPE_CREATE_TRIP = "create_trip"

/**
 * A receiver's phone number for the SCD step: ten digits, nothing else.
 */
const val phoneNumberRegex = "^[0-9]{10}$"
