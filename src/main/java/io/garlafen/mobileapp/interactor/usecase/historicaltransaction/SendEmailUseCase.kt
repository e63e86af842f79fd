/*
 * Declares a suspending use-case contract that takes the nested Input and has a UseCaseResult of
 * Boolean as its result type.
 */
package io.garlafen.mobileapp.interactor.usecase.historicaltransaction

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult

interface SendEmailUseCase :
    SuspendingUseCase<SendEmailUseCase.Input, UseCaseResult<Boolean>> {

    /**
     * Bundles an email string with start and end bounds, both held as Long values.
     */
    data class Input(
        val email: String,
        val startDate: Long,
        val endDate: Long
    )
}
