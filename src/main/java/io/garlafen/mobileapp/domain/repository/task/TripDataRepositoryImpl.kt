/*
 * Reads trip status and starts or ends trips by passing calls straight to the network client. Only
 * the status fetch guards against failure: any exception, including a failed cast of the client's
 * result, is printed and turned into null.
 */
package io.garlafen.mobileapp.domain.repository.task

import io.garlafen.mobileapp.domain.model.TripStatusData
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.model.trips.TripStartRequestModel
import io.garlafen.mobileapp.interactor.model.trips.TripStartResponseModel
import io.garlafen.mobileapp.interactor.repository.task.TripDataRepository

class TripDataRepositoryImpl(private val networkClient: NetworkClient):TripDataRepository {
    override suspend fun fetchTripInformation(): TripStatusData? {
        return try{
            return networkClient.fetchTripDataStub() as TripStatusData?
        }catch (ex:Exception){
            ex.printStackTrace()
            return null
        }
    }
    /**
     * Exceptions here and in endTrip reach the caller unhandled.
     */
    override suspend fun startTrip(body: TripStartRequestModel):TripStartResponseModel?{
        return networkClient.startTrip(body)
    }
    override suspend fun endTrip(body: TripStartRequestModel):TripStartResponseModel?{
        return networkClient.endTrip(body)
    }
}
