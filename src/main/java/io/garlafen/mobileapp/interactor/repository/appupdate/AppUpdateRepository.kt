package io.garlafen.mobileapp.interactor.repository.appupdate

import com.garlafen.ondemand.core.framework.network.BaseResponse
import com.garlafen.ondemand.core.framework.network.ErrorData

/**
 * This interface contains the functions that are required for app update checking.
 *
 */
interface AppUpdateRepository {

    /**
     * This function checks whether a new update is available.
     *
     */
    suspend fun checkForUpdate(workerId: String): BaseResponse<ErrorData.AppUpdate>

}
