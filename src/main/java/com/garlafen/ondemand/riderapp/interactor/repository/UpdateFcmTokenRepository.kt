/*
 * Declares one suspending call that sends an FCM token string and gets back a wrapped Boolean.
 */
package com.garlafen.ondemand.riderapp.interactor.repository

import com.garlafen.ondemand.riderapp.framework.network.model.BaseResponse

interface UpdateFcmTokenRepository {
    suspend fun updateFcmToken(token: String): BaseResponse<Boolean>
}
