/*
 * Advertising-ID lookup outcomes: a usable id, limited tracking, or an error with its message.
 */
package io.garlafen.permissionhandler.model

sealed class AdsIdState {
    data class Success(val id: String) : AdsIdState()
    object LimitedAccess : AdsIdState()
    data class Error(val checkGooglePlayServices: Boolean, val message: String) : AdsIdState()
}
