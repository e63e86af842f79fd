package io.garlafen.mobileapp.domain.repository.kilometer

import io.garlafen.mobileapp.domain.model.KMReadingObject
import io.garlafen.mobileapp.domain.model.KMReadingResponse
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.repository.kmValue.FetchKilometerRepository
import io.garlafen.mobileapp.interactor.usecase.kilometer.FetchKilometerTransactionUseCase
import io.garlafen.mobileapp.interactor.usecase.worker.FetchWorkerIdUseCase

class FetchKilometerRepositoryImpl(
    private val fetchKilometerTransactionUseCase: FetchKilometerTransactionUseCase,
    private val networkClient: NetworkClient,
    private val workerIdUseCase: FetchWorkerIdUseCase,
) : FetchKilometerRepository {

    /**
     * Server values take precedence. Local transactions fill only a start or end reading that the
     * response left null, or both when the response itself is null.
     */
    override suspend fun fetchKilometerReading(): KMReadingResponse {
        // A failed local fetch gives null and is treated as having no local readings.
        val startAndEndReading = fetchKilometerTransactionUseCase().getOrNull()
        println(startAndEndReading)

        val workerId = workerIdUseCase()
        val response = networkClient.fetchKilometerReading(workerId)
        var startReading = response?.startReading
        var endReading = response?.endReading

        // Locally stored readings fill in whatever the server response lacks
        startAndEndReading?.forEach {
            // If several local rows share a type, the first one in list order wins, because later
            // rows see a non-null reading and are skipped.
            if (it.type == "start" && startReading == null) {
                startReading = KMReadingObject(
                    isEnabled = true,
                    value = it.reading?.toDouble(),
                    imageUrl = it.localPhotoPath,
                    timestamp = it.timestamp?.toLong()
                )
            }
            if (it.type == "end" && endReading == null) {
                endReading = KMReadingObject(
                    isEnabled = true,
                    value = it.reading?.toDouble(),
                    imageUrl = it.localPhotoPath,
                    timestamp = it.timestamp?.toLong()
                )
            }
            println("Timing= ${it.timestamp?.toLong()}")
        }
        return KMReadingResponse(startReading = startReading, endReading = endReading)
    }
}
