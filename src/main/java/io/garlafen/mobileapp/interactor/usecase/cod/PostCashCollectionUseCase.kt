/*
 * Declares the contract for posting cash collection for a list of CnDetail entries, returning a
 * UseCaseResult whose payload type is left open.
 */
package io.garlafen.mobileapp.interactor.usecase.cod

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult

import io.garlafen.mobileapp.domain.model.CnDetail

import kotlinx.serialization.Serializable

interface PostCashCollectionUseCase : SuspendingUseCase<PostCashCollectionUseCase.Input, UseCaseResult<*>> {

    @Serializable
    data class Input(val cnDetails: List<CnDetail>)
}
