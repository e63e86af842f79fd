/*
 * Declares a suspending use case with an untyped Any? input whose result may hold a null list of
 * FinanceData rows.
 */
package com.garlafen.finance.interactors.usecase.financescreen

import com.garlafen.finance.models.network.FinanceData
import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult

interface FetchFinanceScreenDataUseCase: SuspendingUseCase<Any?, UseCaseResult<List<FinanceData>?>>
