/*
 * Shared error-code strings, exposed to Java under the NetworkErrorResponseKt class name.
 */
@file:JvmName("NetworkErrorResponseKt")

package com.garlafen.ondemand.core.domain

const val ERROR_WRONG_TIME = "WRONG_TIME"
const val ADS_ID_NOT_PRESENT = "ADS_ID_NOT_PRESENT"
