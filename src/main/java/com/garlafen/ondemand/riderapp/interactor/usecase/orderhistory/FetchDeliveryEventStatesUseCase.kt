/*
 * Declares a contract typed only by its result: a mutable ArrayList of DeliveryStateData, wrapped
 * in UseCaseResult.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.orderhistory

import com.garlafen.ondemand.core.domain.OutputUseCase
import com.garlafen.ondemand.riderapp.framework.data.orderhistory.DeliveryStateData
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult

interface FetchDeliveryEventStatesUseCase : OutputUseCase<UseCaseResult<ArrayList<DeliveryStateData>>>
