/*
 * Contract for a use case typed only by its output, a UseCaseResult carrying OpenConsignmentsData.
 */
package io.garlafen.mobileapp.interactor.usecase.cod

import com.garlafen.ondemand.core.domain.SuspendingOutputUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.mobileapp.interactor.model.cod.OpenConsignmentsData

interface FetchCodDataUseCase : SuspendingOutputUseCase<UseCaseResult<OpenConsignmentsData>>
