/*
 * Caps event names, since AnalyticsHelper.logEvent keeps only their first 40 characters.
 */
@file:JvmName("AnalyticsHelperKt")

package com.garlafen.ondemand.core.interactor.analytics

const val MAX_EVENT_NAME_LENGTH = 40
