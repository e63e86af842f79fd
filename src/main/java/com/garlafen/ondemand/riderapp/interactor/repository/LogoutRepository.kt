/*
 * Declares a parameterless suspending logout whose Boolean result is wrapped in BaseResponse.
 */
package com.garlafen.ondemand.riderapp.interactor.repository

import com.garlafen.ondemand.riderapp.framework.network.model.BaseResponse

interface LogoutRepository {
    suspend fun logoutUser(): BaseResponse<Boolean>
}
