/*
 * Contract for a suspending use case whose result wraps a nullable ArrayList of HUDetail, taking
 * an Any? input.
 */
package com.garlafen.dtdc.riderapp.usecase.fetchreturnableassets

import com.garlafen.dtdc.riderapp.models.HUDetail
import com.garlafen.dtdc.riderapp.usecase.UseCaseResult
import com.garlafen.dtdc.riderapp.usecase.base.SuspendingUseCase

interface FetchReturnableAssetsUseCase : SuspendingUseCase<Any?, UseCaseResult<ArrayList<HUDetail>?>>
