/*
 * Carries one nullable ErrorResponse in its error property.
 */
package com.garlafen.dtdc.riderapp.models

data class NetworkError(val error: ErrorResponse?)
