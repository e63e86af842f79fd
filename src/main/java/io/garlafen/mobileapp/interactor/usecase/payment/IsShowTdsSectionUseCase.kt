/*
 * Declares an input-less suspending use case reporting whether the TDS section is shown; isShow
 * defaults to false.
 */
package io.garlafen.mobileapp.interactor.usecase.payment

import com.garlafen.ondemand.core.domain.SuspendingOutputUseCase

interface IsShowTdsSectionUseCase : SuspendingOutputUseCase<IsShowTdsSectionUseCase.Output> {
    data class Output(
        val isShow: Boolean = false
    )
}
