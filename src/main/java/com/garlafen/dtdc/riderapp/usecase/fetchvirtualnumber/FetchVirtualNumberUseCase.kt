/*
 * Contract for a suspending use case mapping a String input to a String result.
 */
package com.garlafen.dtdc.riderapp.usecase.fetchvirtualnumber

import com.garlafen.dtdc.riderapp.usecase.UseCaseResult
import com.garlafen.dtdc.riderapp.usecase.base.SuspendingUseCase

interface FetchVirtualNumberUseCase : SuspendingUseCase<String, UseCaseResult<String>>
