/*
 * Callback contract whose suspend updated() can only be called from a coroutine or another suspend
 * function.
 */
package com.garlafen.ondemand.riderapp.interactor.helper

interface UiRefreshNeeded {
    suspend fun updated()
}
