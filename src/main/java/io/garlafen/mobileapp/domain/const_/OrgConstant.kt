package io.garlafen.mobileapp.domain.const_

/**
 * Key strings for stored organisation values; the strings for ORG_ID and ORG_NAME differ from the
 * constant names.
 */
const val ORG_ID = "USER_LOGIN_ORG_ID"
const val ORG_NAME = "USER_LOGIN_ORG_NAME"
const val ORG_BASE_URL = "ORG_BASE_URL"
const val ORG_LOGO_URL = "ORG_LOGO_URL"

/**
 * Keys
 */
const val NEWRELIC_KEY = "NEWRELIC_KEY"
/**
 * Each key here has a matching IS_*_ENABLED flag constant below; add both together.
 */
const val APPDYNAMICS_KEY = "APPDYNAMICS_KEY"
const val TAPLYTICS_KEY = "TAPLYTICS_KEY"
const val SENTRY_KEY = "SENTRY_KEY"
const val LOGENTRIES_KEY = "LOGENTRIES_KEY"
const val TESTFAIRY_KEY = "TESTFAIRY_KEY"

/**
 * If New Relic is enabled for the current organisation, value against this constant will be true. (type= boolean)
 */
const val IS_NEW_RELIC_ENABLED = "IS_NEW_RELIC_ENABLED"

/**
 * If App Dynamics is enabled for the current organisation, value against this constant will be true. (type= boolean)
 */
const val IS_APP_DYNAMICS_ENABLED = "IS_APP_DYNAMICS_ENABLED"

/**
 * If Taplytics is enabled for the current organisation, value against this constant will be true. (type= boolean)
 */
const val IS_TAPLYTICS_ENABLED = "IS_TAPLYTICS_ENABLED"

/**
 * If Sentry is enabled for the current organisation, value against this constant will be true. (type= boolean)
 */
const val IS_SENTRY_ENABLED = "IS_SENTRY_ENABLED"

/**
 * If Logentries is enabled for the current organisation, value against this constant will be true. (type= boolean)
 */
const val IS_LOGENTRIES_ENABLED = "IS_LOGENTRIES_ENABLED"

/**
 * If Testfairy is enabled for the current organisation, value against this constant will be true. (type= boolean)
 */
const val IS_TESTFAIRY_ENABLED = "IS_TESTFAIRY_ENABLED"
