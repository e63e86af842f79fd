/*
 * Declares a SuspendingUseCase from its nested Input to UseCaseResult<Boolean>, along with a
 * closed set of call types and one status text constant.
 */
package io.garlafen.mobileapp.interactor.usecase.calls

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult

interface LogCallUseCase :
    SuspendingUseCase<LogCallUseCase.Input, UseCaseResult<Boolean>> {

    /**
     * Sealed with exactly two singleton subtypes, so a when over CallType can be exhaustive, and
     * each subtype carries a fixed type string.
     */
    sealed class CallType(val type: String) {
        object InApp: CallType("RIDER_IN_APP")
        object Log: CallType("RIDER_LOG")
    }

    /**
     * The message field defaults to null, while status is a plain String with no checks in this
     * type.
     */
    data class Input(
        val callType: CallType,
        val referenceNumber: String,
        val status: String,
        val message: String?=null
    )

    companion object {
        /**
         * This is a fixed status text, and as a String it fits Input.status.
         */
        const val STATUS_IN_APP_BUTTON = "Rider clicked on in-app call button"
    }
}
