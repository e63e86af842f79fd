/*
 * Checks the rider out by combining the worker id, saved location and saved ads id with the
 * requested time into a request for the checkout repository. An exception from the repository call
 * is converted by extractError into a failure result, which is returned without touching the
 * stored rider state. On success, the stored rider state is replaced with a blank
 * RiderCurrentState before returning.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.riderstate

import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.extractError
import com.garlafen.ondemand.riderapp.framework.network.model.BaseResponse
import com.garlafen.ondemand.riderapp.framework.network.model.checkout.CheckoutRequest
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderCurrentState
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse
import com.garlafen.ondemand.riderapp.interactor.repository.CheckoutRepository
import com.garlafen.ondemand.riderapp.interactor.usecase.FetchSavedAdsIdUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.UpdateRiderStateUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.location.FetchSavedLocation
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.CheckoutUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.worker.FetchWorkerIdUseCase

class CheckoutUseCaseImpl(
  private val fetchWorkerIdUseCase: FetchWorkerIdUseCase,
  private val fetchSavedLocation: FetchSavedLocation,
  private val checkoutRepository: CheckoutRepository,
  private val updateRiderStateUseCase: UpdateRiderStateUseCase,
  private val fetchSavedAdsIdUseCase: FetchSavedAdsIdUseCase
) : CheckoutUseCase {
  override suspend fun
      invoke(input: CheckoutUseCase.Input): UseCaseResult<Boolean> {

    // These three fetches run outside the try block, so any exception they throw reaches the
    // caller instead of becoming a failure result.
    val workerId = fetchWorkerIdUseCase.invoke()
    val currentLocation = fetchSavedLocation.invoke()
    val adsId = fetchSavedAdsIdUseCase.invoke()
    val request = CheckoutRequest(
      currentLocation.lat,
      currentLocation.lng,
      input.time,
      adsId
    )
    val result: UseCaseResult<BaseResponse<Boolean>> = try {
      val apiResponse = checkoutRepository.checkoutRider(workerId,request)
      println("result got $apiResponse")
      UseCaseResult.success(apiResponse)
    } catch (e: Exception) {
      extractError(e)
    }
    if (result.isFailure){
      // errorData is asserted non-null, so a failure result without error data throws here.
      return UseCaseResult.failure(result.errorData!!)
    }
    else if (result.isSuccess){
      // Reset the locally stored rider state after a successful checkout
      updateRiderStateUseCase(RiderStateResponse(RiderCurrentState(false, null, null, emptyList(), null, null, "")))
    }
    // The returned Boolean is the result's success flag, not the Boolean carried in the response
    // body.
    return UseCaseResult.success(result.isSuccess)
  }
}
