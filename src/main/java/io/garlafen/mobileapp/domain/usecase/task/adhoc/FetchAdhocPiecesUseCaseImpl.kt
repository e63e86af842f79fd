package io.garlafen.mobileapp.domain.usecase.task.adhoc

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.DisplayType
import com.garlafen.ondemand.core.framework.network.ErrorData
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError

import io.garlafen.mobileapp.domain.model.adhoc.CommodityModel
import io.garlafen.mobileapp.interactor.model.PieceObject
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.adhoc.FetchAdhocPiecesUseCase

class FetchAdhocPiecesUseCaseImpl(private val taskRepository: TaskRepository) :
    FetchAdhocPiecesUseCase {
        override suspend fun invoke(): UseCaseResult<List<PieceObject>> {
            return try {
                val response = taskRepository.fetchAdhocPieces()

                if (response?.status.equals("success", ignoreCase = true) ||
                    response?.status.equals("ok", ignoreCase = true)
                ) {
                    UseCaseResult.success(
                        response?.commodityData.toPiecesObjects()
                    )
                } else {
                    UseCaseResult.failure(
                        ErrorData.GeneralError(
                            true,
                            DisplayType.SnackBar(
                                "Could not fetch address",
                                1000L
                            )
                        )
                    )
                }

            } catch (exception: Exception) {
                Logger.e("UseCaseResultError", "error -> $exception")
                exception.printStackTrace()
                extractError(exception)
            }
        }

        /**
         * Each piece starts not picked up, not delivered and unchecked, with quantity "0" out of a
         * total of "200". The commodity id serves as both its reference number and its HU number.
         */
        private fun List<CommodityModel>?.toPiecesObjects(): List<PieceObject> {
            // isNullOrEmpty treats null and empty alike, and both take the emptyList branch.
            return if (!this.isNullOrEmpty()) {
                this.map { commodityData ->
                    PieceObject().apply {
                        reference_number = commodityData.commodityId
                        hu_number = commodityData.commodityId
                        quantity = "0"
                        totalQuantity = "200"
                        pickup_completed = false
                        delivered = false
                        isChecked = false
                        // The name and code are joined with " | "; a commodity named "Rice" with
                        // code "R1" gives "Rice | R1".
                        description = "${commodityData.commodityName} | ${commodityData.commodityCode}"
                    }
                }
            } else {
                emptyList()
            }
        }

    }
