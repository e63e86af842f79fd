/*
 * Fetches returnable assets from the repository and wraps them in a UseCaseResult, ignoring the
 * input. A successful response yields its body's data as a list. An unsuccessful one is converted
 * by getUseCaseError. Any exception is reported and turned into a general error.
 */
package com.garlafen.dtdc.riderapp.usecase.fetchreturnableassets

import com.garlafen.dtdc.riderapp.models.HUDetail
import com.garlafen.dtdc.riderapp.root.repo.ReturnableAssetsRepository
import com.garlafen.dtdc.riderapp.usecase.ErrorData
import com.garlafen.dtdc.riderapp.usecase.UseCaseResult
import com.garlafen.dtdc.riderapp.utils.ErrorUtil
import com.garlafen.dtdc.riderapp.utils.getUseCaseError

class FetchReturnableAssetsUseCaseImpl(
    private val returnableAssetsRepository: ReturnableAssetsRepository,
) : FetchReturnableAssetsUseCase {

    override suspend fun invoke(input: Any?): UseCaseResult<ArrayList<HUDetail>?> {
        return try {
            val response = returnableAssetsRepository.fetchReturnableAssets()
            if (response.isSuccessful) {
                // A missing body or null data gives a success holding null, not a failure; data of
                // another type throws and ends in the catch below.
                val returnableAssets: ArrayList<HUDetail>? =
                    response.body()?.data as ArrayList<HUDetail>?
                UseCaseResult.success(returnableAssets)
            } else {
                getUseCaseError(response)
            }
        } catch (e: Exception) {
            ErrorUtil.reportException(e)
            UseCaseResult.failure(ErrorData.GeneralError(e.message ?: "Something went wrong."))
        }
    }

}
