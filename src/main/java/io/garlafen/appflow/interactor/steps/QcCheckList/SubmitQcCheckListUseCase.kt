/*
 * Declares only the contract for a suspending use case that takes a QcCheckListRequest and returns
 * a QcCheckListResponse wrapped in UseCaseResult.
 */
package io.garlafen.appflow.interactor.steps.QcCheckList

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult

import io.garlafen.appflow.models.QcCheckListRequest
import io.garlafen.appflow.models.QcCheckListResponse

interface SubmitQcCheckListUseCase: SuspendingUseCase<QcCheckListRequest, UseCaseResult<QcCheckListResponse>>
