/*
 * Key string USER_ID, distinct from the user-id header name in Header.
 */
package com.garlafen.ondemand.riderapp.domain.const_

const val USER_ID = "USER_ID"
