/*
 * Key strings for organisation details, each value starting with USER_LOGIN_ and sometimes
 * differing from its constant name.
 */
package com.garlafen.ondemand.riderapp.domain.const_

const val ORG_NAME = "USER_LOGIN_ORG_NAME"
const val ORG_LIGHT_LOGO = "USER_LOGIN_ORG_LOGO_URL"
const val ORG_MINI_LOGO = "USER_LOGIN_ORG_MINI_LOGO_URL"
const val ORG_ID = "USER_LOGIN_ORG_ID"
const val ORG_PRETTY_NAME = "USER_LOGIN_ORG_HEADER_NAME"
