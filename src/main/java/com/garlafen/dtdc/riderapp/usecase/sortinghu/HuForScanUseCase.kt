package com.garlafen.dtdc.riderapp.usecase.sortinghu

import com.garlafen.dtdc.riderapp.models.CurrentOrder
import com.garlafen.dtdc.riderapp.usecase.UseCaseResult
import com.garlafen.dtdc.riderapp.usecase.base.BaseUseCase

/**
 * Fetch HU details objects which needs to be updated for current flow in input of the [invoke] function. The returning list contains all the serial
 * numbers that need to be scanned as well as bulk objects which needs to be scanned.
 *
 * Input: *ArrayList<CurrentOrder> on which filter [CurrentOrder.huDetails] are applied.
 *        *flowType
 *
 * Return: *result [UseCaseResult] which contains the ArrayList<CurrentOrder> which has the hu details
 *         *error is a general error if something unexpected occurs
 *
 */

interface HuForScanUseCase: BaseUseCase<Pair<ArrayList<CurrentOrder>, String>, UseCaseResult<ArrayList<CurrentOrder>?>>{
}
